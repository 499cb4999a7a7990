/*
 * Builds a tooltip popup in the constructor and positions it for one of four absolute sides.
 * buildContent lays out the text bubble and the optional arrow, arrowDrawable draws that arrow,
 * and computePosition turns the anchor's screen rect and the content's measured size into a screen
 * point. The gravity field must be set before buildContent runs, because both content builders
 * read it to choose the layout orientation, the child order and the arrow shape. The scroll
 * listener and the positioners all go through computePosition, so the popup and the arrow stay
 * lined up with the anchor.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/**
 * A tooltip shown by TooltipParams.show(): a popup next to the anchor view holding the text
 * bubble and, when the style asks for one, an arrow pointing at the anchor. It is placed once the
 * content is laid out (PopupPositioner 0), the arrow is centred on the anchor (PopupPositioner
 * 1), it follows the anchor while the screen scrolls, and it closes when the anchor leaves the
 * window.
 */
public final class DialogHolder2 {
    public final View anchorView;
    public final int gravity;
    public final float margin;
    public final PopupWindow popupWindow;
    public final LinearLayout contentView;
    // Null when the style shows no arrow.
    public ImageView arrowView;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public final ViewTreeObserver.OnGlobalLayoutListener arrowLayoutListener;
    public final ViewTreeObserver.OnScrollChangedListener scrollChangedListener;
    public final View.OnAttachStateChangeListener attachStateChangeListener;
    // Told after the tooltip closed; none is set by the app's tooltips.
    public PopupWindow.OnDismissListener dismissListener;

    public DialogHolder2(TooltipParams params) {
        this.anchorView = params.anchorView;
        // START and END become LEFT or RIGHT for the anchor's layout direction, so the switches
        // below only compare absolute values.
        this.gravity = Gravity.getAbsoluteGravity(params.gravity, anchorView.getLayoutDirection());
        this.margin = params.margin;
        this.popupWindow = new PopupWindow(params.context);
        this.layoutListener = new PopupPositioner(this, 0);
        this.arrowLayoutListener = new PopupPositioner(this, 1);
        this.attachStateChangeListener = new ViewAttachListener(this, 3);
        // On every scroll the popup closes if the anchor is no longer shown; otherwise it moves to
        // a freshly computed point and keeps its current width and height.
        this.scrollChangedListener = () -> {
            if (!anchorView.isShown()) {
                popupWindow.dismiss();
                return;
            }
            PointF position = computePosition(this);
            popupWindow.update((int) position.x, (int) position.y, popupWindow.getWidth(), popupWindow.getHeight());
        };
        // Runs after gravity is set, because buildContent reads that field; it also creates
        // arrowView when the style asks for one.
        this.contentView = buildContent(params);
        // With no window background, only the bubble and the arrow drawn by the content are
        // visible.
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        // An interactable tooltip takes touches itself; otherwise a touch outside closes it.
        popupWindow.setOutsideTouchable(!params.interactable);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.setOnDismissListener(new DismissHandler(this, 1));
    }

    /** Where the popup goes on screen for its gravity, margin away from the anchor. */
    public static PointF computePosition(DialogHolder2 holder) {
        PointF location = new PointF();
        // Content width and height are 0 until it is laid out, so a result taken before layout
        // sits beside the anchor as if the content had no size. Example for LEFT: anchor left 300,
        // centerY 500, content 200×80 and margin 16 give x = 300−200−16 = 84 and y = 500−40 = 460.
        RectF anchor = Logger.getRectOnScreen(holder.anchorView);
        View content = holder.contentView;
        switch (holder.gravity) {
            case Gravity.LEFT:
                location.x = anchor.left - content.getWidth() - holder.margin;
                location.y = anchor.centerY() - content.getHeight() / 2f;
                break;
            case Gravity.RIGHT:
                location.x = anchor.right + holder.margin;
                location.y = anchor.centerY() - content.getHeight() / 2f;
                break;
            case Gravity.TOP:
                location.x = anchor.centerX() - content.getWidth() / 2f;
                location.y = anchor.top - content.getHeight() - holder.margin;
                break;
            // BOTTOM, and any value that is not exactly LEFT, RIGHT or TOP, places the popup
            // centred below the anchor.
            default:
                location.x = anchor.centerX() - content.getWidth() / 2f;
                location.y = anchor.bottom + holder.margin;
                break;
        }
        return location;
    }

    private LinearLayout buildContent(TooltipParams params) {
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(params.backgroundColor);
        // A negative radius leaves the drawable's default square corners.
        if (params.cornerRadius >= 0) {
            bubble.setCornerRadius(params.cornerRadius);
        }
        TextView textView = new TextView(params.context);
        // -1 means no text appearance.
        if (params.textAppearanceRes != -1) {
            TextViewCompat.setTextAppearance(textView, params.textAppearanceRes);
        }
        textView.setText(params.text);
        textView.setPadding(params.padding, params.padding, params.padding, params.padding);
        textView.setLineSpacing(params.spacing, 1f);
        // A textStyle of -1 falls back to style 0, the normal style.
        textView.setTypeface(params.typeface, params.textStyle == -1 ? 0 : params.textStyle);
        if (params.textColor != null) {
            textView.setTextColor(params.textColor);
        }
        if (params.insetLeft >= 0) {
            textView.setCompoundDrawablePadding(params.insetLeft);
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(params.iconLeft, params.iconTop, params.iconRight, params.iconBottom);
        // A custom background replaces the bubble, but the arrow is still filled with
        // backgroundColor.
        textView.setBackground(params.background != null ? params.background : bubble);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
        textParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(textParams);

        LinearLayout content = new LinearLayout(params.context);
        content.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // LEFT or RIGHT lays the arrow beside the text in a row; TOP and BOTTOM stack them in a
        // column.
        boolean horizontal = Gravity.isHorizontal(gravity);
        content.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        content.setAlpha(params.alpha);
        // 5 dp in pixels at the system density, e.g. 10 px at density 2.0, used only as side
        // padding of a column.
        int edge = (int) (5 * Resources.getSystem().getDisplayMetrics().density);
        content.setPadding(horizontal ? 0 : edge, 0, horizontal ? 0 : edge, 0);

        if (params.showArrow) {
            arrowView = new ImageView(params.context);
            arrowView.setImageDrawable(arrowDrawable(params));
            // For a side arrow the width and height are swapped, so arrowWidth always measures the
            // base that faces the bubble.
            LinearLayout.LayoutParams arrowParams = horizontal
                    ? new LinearLayout.LayoutParams((int) params.arrowHeight, (int) params.arrowWidth, 0)
                    : new LinearLayout.LayoutParams((int) params.arrowWidth, (int) params.arrowHeight, 0);
            arrowParams.gravity = Gravity.CENTER;
            arrowView.setLayoutParams(arrowParams);
        }
        // The arrow sits on the anchor's side of the bubble.
        if (gravity == Gravity.TOP || gravity == Gravity.LEFT) {
            content.addView(textView);
            if (arrowView != null) content.addView(arrowView);
        } else {
            if (arrowView != null) content.addView(arrowView);
            content.addView(textView);
        }
        // A tap anywhere on the content closes the popup.
        if (params.clickToHide) {
            content.setOnClickListener(v -> popupWindow.dismiss());
        }
        return content;
    }

    /** A triangle in the bubble's colour pointing from the bubble to the anchor. */
    private ShapeDrawable arrowDrawable(TooltipParams params) {
        // Uses the same swap as the arrow's layout size, so the triangle fills its ImageView
        // exactly.
        boolean horizontal = Gravity.isHorizontal(gravity);
        float w = horizontal ? params.arrowHeight : params.arrowWidth;
        float h = horizontal ? params.arrowWidth : params.arrowHeight;
        Path path = new Path();
        switch (gravity) {
            // The bubble is above the anchor, so the tip points down: for w 20 and h 10 the
            // corners are (0,0), (20,0) and (10,10).
            case Gravity.TOP:
                path.moveTo(0, 0);
                path.lineTo(w, 0);
                path.lineTo(w / 2f, h);
                break;
            // The tip points right, toward an anchor on the bubble's right.
            case Gravity.LEFT:
                path.moveTo(0, 0);
                path.lineTo(w, h / 2f);
                path.lineTo(0, h);
                break;
            // The tip points left, toward an anchor on the bubble's left.
            case Gravity.RIGHT:
                path.moveTo(w, 0);
                path.lineTo(0, h / 2f);
                path.lineTo(w, h);
                break;
            // The tip points up at the anchor below.
            default:
                path.moveTo(0, h);
                path.lineTo(w / 2f, 0);
                path.lineTo(w, h);
                break;
        }
        path.close();
        // The path is drawn in a w×h box and scaled to the drawable's bounds.
        ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, w, h));
        arrow.getPaint().setColor(params.backgroundColor);
        // Intrinsic size lets the ImageView measure the arrow without explicit bounds.
        arrow.setIntrinsicWidth((int) w);
        arrow.setIntrinsicHeight((int) h);
        return arrow;
    }
}
