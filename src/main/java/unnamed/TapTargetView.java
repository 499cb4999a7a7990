/*
 * Draws a dimmed overlay with a cut-out around targetBounds, a white tooltip card, and a vertical
 * pointer line ending in a circle or arrow head. The constructor builds the tooltip and paints and
 * converts every size from dp using the screen density. onDraw reads the geometry fields
 * (targetBounds, revealStart, revealEnd, animatedRadius, pulseValue, pulseDelta), which are set
 * outside this class. Until targetBounds is set, nothing but the tooltip is drawn. onTouchEvent
 * consumes every touch and, depending on anchor, calls dismiss, which removes the view from the
 * Activity's decor view and then runs resultCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Showcase overlay: dims the screen, cuts out the target view, and points at it from a tooltip
 * with a title and a description. GlobalLayoutDispatcher (7) places the tooltip once laid out and
 * starts the reveal; a touch (where anchor allows) removes the overlay from the window.
 */
public class TapTargetView extends FrameLayout {
    public final View targetView;
    public final View tooltipView;
    public final TextView titleView;
    public final TextView contentView;
    /**
     * Used both for the full-screen dim and for the inner disc that turns the pointer circle into
     * a ring.
     */
    public final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The CLEAR mode erases pixels instead of painting them, so the dim shows through nowhere
     * inside the cut-out.
     */
    public final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Rect boundsRect = new Rect();
    /**
     * Null until set from outside. While null, onDraw draws no dim and no touch counts as inside
     * the target.
     */
    public RectF targetBounds;
    public AlignmentMode alignmentMode = AlignmentMode.auto;
    /**
     * Chooses which touch dismisses the overlay; see onTouchEvent.
     */
    public TargetAnchor anchor = TargetAnchor.targetView;
    public TargetArrow arrowType = TargetArrow.circle;
    // Handed in by the caller with the guide; run once the guide is dismissed.
    public Runnable resultCallback;
    public final float density;
    // Extra space around the target's cut-out and between target and tooltip.
    public float targetRadius;
    public float extraOffset;
    public float verticalOffset;
    public int tooltipY;
    /**
     * True when the tooltip sits below the target; this flips the direction of the arrow head.
     */
    public boolean drawBelow;
    public boolean skipAnimation;
    // Pointer line: drawn from revealStart (tooltip side) to animatedRadius, which runs to revealEnd.
    public float revealStart;
    public float revealEnd;
    public float animatedRadius;
    // Pointer end: its size runs from 0 to revealMaxRadius; pulseDelta is how far it is past pulseBase.
    public float revealMaxRadius;
    public float pulseValue;
    public float pulseDelta;
    public float pulseBase;
    // Set when the reveal has finished; from then the pointer is drawn whole.
    public boolean revealed;

    public TapTargetView(Context context, View targetView) {
        super(context);
        this.targetView = targetView;
        this.density = context.getResources().getDisplayMetrics().density;
        // FrameLayout skips onDraw by default, so without this call no dim or pointer would
        // appear.
        setWillNotDraw(false);
        // The cut-out clears pixels, which needs a software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The sizes are given in dp and scaled to pixels. For example, at density 2, targetRadius
        // is 30 px, extraOffset 80 px and revealMaxRadius 12 px.
        targetRadius = 15 * density;
        extraOffset = 40 * density;
        verticalOffset = 3 * density;
        revealMaxRadius = 6 * density;
        pulseBase = 3 * density;

        // Black at alpha 0xB3 (179 of 255), roughly 70 % opaque.
        dimPaint.setColor(0xB3000000);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3 * density);
        circlePaint.setColor(Color.WHITE);

        LinearLayout tooltip = new LinearLayout(context);
        tooltip.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * density);
        tooltip.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        tooltip.setBackground(background);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        contentView = new TextView(context);
        contentView.setTextColor(Color.DKGRAY);
        tooltip.addView(titleView);
        tooltip.addView(contentView);
        tooltipView = tooltip;
        // The tooltip is 80 % of the screen width; on a 1080 px wide screen that is 864 px.
        addView(tooltip, new FrameLayout.LayoutParams((int) (getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT));
        getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutDispatcher(this, 7));
    }

    /**
     * Sets the tooltip's absolute position inside this overlay, so point must be given in the
     * overlay's coordinates.
     */
    public static void positionTooltip(TapTargetView view, Point point) {
        view.tooltipView.setX(point.x);
        view.tooltipView.setY(point.y);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContentText(String text) {
        contentView.setText(text);
    }

    public void setTitleTextSize(int sp) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setContentTextSize(int sp) {
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setTitleTypeFace(Typeface typeface) {
        titleView.setTypeface(typeface);
    }

    // Length of the pointer line between the target and the tooltip, in dp.
    public void setDistanceFromInnerCircle(int dp) {
        // For example, 40 dp at density 3 gives 120 px.
        extraOffset = dp * density;
    }

    public int getStatusBarHeight() {
        // getIdentifier returns 0 when the system has no such dimen, and 0 px is used then.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    public int getNavigationBarSize() {
        int id = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The tooltip child is still drawn after this, by dispatchDraw.
        if (targetBounds == null) {
            return;
        }
        canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
        float pad = 4 * density;
        // The hole is 4 dp larger than the target on each side, with 8 dp corners.
        canvas.drawRoundRect(targetBounds.left - pad, targetBounds.top - pad, targetBounds.right + pad, targetBounds.bottom + pad, 8 * density, 8 * density, clearPaint);
        float x = targetBounds.centerX();
        // Before the reveal runs (or when it is skipped) the pointer is drawn whole.
        float lineEnd = (revealed || skipAnimation) ? revealEnd : animatedRadius;
        // When both ends are still 0, the geometry has not been set, so no line is drawn.
        if (lineEnd != 0 || revealStart != 0) {
            canvas.drawLine(x, revealStart, x, lineEnd, linePaint);
        }
        float size = (revealed || skipAnimation) ? revealMaxRadius : pulseValue;
        if (arrowType == TargetArrow.arrow) {
            // Arrow head pointing at the target.
            float dir = drawBelow ? -1 : 1;
            Path path = new Path();
            path.moveTo(x, revealEnd);
            path.lineTo(x - size, revealEnd - dir * size * 1.5f);
            path.lineTo(x + size, revealEnd - dir * size * 1.5f);
            path.close();
            canvas.drawPath(path, circlePaint);
        } else {
            canvas.drawCircle(x, revealEnd, size, circlePaint);
            // The dim disc of radius pulseBase covers the middle of the white circle and leaves a
            // white ring of width size − pulseBase.
            if (pulseDelta > 0) {
                canvas.drawCircle(x, revealEnd, pulseBase, dimPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN decides dismissal. Every other action is still consumed, so touches
        // never reach the views under the overlay.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        // contains compares view-local touch coordinates, so targetBounds must be in this
        // overlay's coordinates.
        boolean inTarget = targetBounds != null && targetBounds.contains(x, y);
        // The tooltip's rectangle comes from its X/Y position and size, with the edges counted as
        // inside.
        boolean inTooltip = x >= tooltipView.getX() && x <= tooltipView.getX() + tooltipView.getWidth()
                && y >= tooltipView.getY() && y <= tooltipView.getY() + tooltipView.getHeight();
        switch (anchor) {
            case anywhere:
                dismiss();
                break;
            case targetView:
                if (inTarget) {
                    // The target's own click runs before dismiss, and therefore before
                    // resultCallback.
                    targetView.performClick();
                    dismiss();
                }
                break;
            case selfView:
                if (inTooltip) {
                    dismiss();
                }
                break;
            case outsideTargetAndMessage:
                if (!inTarget && !inTooltip) {
                    dismiss();
                }
                break;
            default:
                // Any other anchor value dismisses on a touch outside the tooltip, including a
                // touch on the target.
                if (!inTooltip) {
                    dismiss();
                }
                break;
        }
        return true;
    }

    public void dismiss() {
        ((ViewGroup) ((Activity) getContext()).getWindow().getDecorView()).removeView(this);
        // The callback runs only after the overlay has been removed.
        if (resultCallback != null) {
            resultCallback.run();
        }
    }
}
