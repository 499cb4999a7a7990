/*
 * Holds a tooltip's settings, read once from a style's Styleables.Tooltip attributes, and shows
 * the tooltip on request. Dimensions the style leaves out are stored as -1, and show() replaces
 * some of them with resource defaults before anything is built. The typeface comes from a font
 * family name when one is given and loads. Otherwise it comes from a numeric typeface attribute.
 * show() then hands this whole object to a DialogHolder2, which carries the popup, the views and
 * the listeners.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import com.nra.productmarketingmaker.R;

/**
 * This class holds the parameters of a tooltip shown at an anchor view.
 *
 * The parameters are read from a style; missing dimensions are filled in
 * with defaults before the tooltip is shown.
 */
public final class TooltipParams {
    public final Context context;
    public final View anchorView;
    public CharSequence text;
    public int padding;
    public int gravity;
    public float cornerRadius;
    public final Drawable background;
    public final int textAppearanceRes;
    public final ColorStateList textColor;
    public final int textStyle;
    public Typeface typeface;
    public final float radius;
    public final int backgroundColor;
    public final int insetLeft;
    public final int insetRight;
    public final Drawable iconLeft;
    public final Drawable iconTop;
    public final Drawable iconRight;
    public final Drawable iconBottom;
    /**
     * margin, padding, arrowHeight and arrowWidth are mutable because show() overwrites their -1
     * sentinels with defaults.
     */
    public float margin;
    public boolean clickToHide;
    public float alpha;
    public final float spacing;
    public boolean interactable;
    public float arrowHeight;
    public float arrowWidth;
    public ArrowDrawer arrowDrawer;
    public boolean showArrow;

    /**
     * Constructor: given an anchor view and a style resource, reads the
     * tooltip attributes from that style.
     */
    public TooltipParams(View anchorView, int defStyleAttr) {

        // alpha is set before reading the style so that attribute 16 falls back to 1.0 when the
        // style does not set it.
        alpha = 1.0f;
        typeface = Typeface.DEFAULT;
        context = anchorView.getContext();
        this.anchorView = anchorView;
        // The TypedArray is recycled on both exit paths below, the early return and the end of the
        // constructor; a new exit path must recycle it too.
        final TypedArray attributes = context.obtainStyledAttributes(defStyleAttr, Styleables.Tooltip);
        showArrow = attributes.getBoolean(26, false);
        interactable = attributes.getBoolean(28, false);
        clickToHide = attributes.getBoolean(21, true);
        backgroundColor = attributes.getColor(24, Color.GRAY);
        // -1 marks "not set" for cornerRadius, arrowHeight, arrowWidth, margin, padding, insetLeft
        // and radius. show() only fills in arrowHeight, arrowWidth, margin and padding.
        cornerRadius = attributes.getDimension(27, -1f);
        arrowHeight = attributes.getDimension(22, -1f);
        arrowWidth = attributes.getDimension(23, -1f);
        background = attributes.getDrawable(20);
        margin = attributes.getDimension(29, -1f);
        padding = attributes.getDimensionPixelSize(6, -1);
        gravity = attributes.getInteger(5, Gravity.BOTTOM);
        insetLeft = attributes.getDimensionPixelSize(8, -1);
        insetRight = attributes.getDimensionPixelSize(14, 0);
        iconLeft = attributes.getDrawable(13);
        iconTop = attributes.getDrawable(18);
        iconRight = attributes.getDrawable(17);
        iconBottom = attributes.getDrawable(12);

        textAppearanceRes = attributes.getResourceId(31, -1);
        text = attributes.getString(11);
        radius = attributes.getDimension(1, -1f);
        textColor = attributes.getColorStateList(4);
        textStyle = attributes.getInteger(3, -1);
        spacing = attributes.getDimensionPixelSize(15, 0);
        alpha = attributes.getFloat(16, alpha);
        final String fontFamily = attributes.getString(19);
        final int textTypeface = attributes.getInt(2, -1);
        final int style = textStyle;
        Typeface tf = null;

        // A font family that Typeface.create resolves takes priority: typeface is set, the array
        // recycled and the constructor returns before the numeric typeface is read.
        if (fontFamily != null) {

            tf = Typeface.create(fontFamily, style);

            if (tf != null) {

                typeface = tf;
                attributes.recycle();

                return;
            }
        }

        // Fallback mapping: 1 is sans serif, 2 serif and 3 monospace. Any other value, including
        // the unset -1, leaves tf null, so typeface ends up null instead of the Typeface.DEFAULT
        // set earlier.
        switch (textTypeface) {

            case 1:
                tf = Typeface.SANS_SERIF;
                break;
            case 2:
                tf = Typeface.SERIF;
                break;
            case 3:
                tf = Typeface.MONOSPACE;
                break;
        }

        typeface = tf;
        attributes.recycle();
    }

    /**
     * Fills in default arrow, margin and padding dimensions, then builds the
     * tooltip and shows it unless it is already showing.
     */
    public void show() {

        // Exact equality with -1 works because the sentinel is stored unchanged from the style
        // read.
        if (arrowHeight == -1f) {

            arrowHeight = context.getResources().getDimension(R.dimen.default_tooltip_arrow_height);
        }

        if (arrowWidth == -1f) {

            arrowWidth = context.getResources().getDimension(R.dimen.default_tooltip_arrow_width);
        }

        if (margin == -1f) {

            margin = context.getResources().getDimension(R.dimen.default_tooltip_margin);
        }

        if (padding == -1) {

            padding = context.getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);
        }

        // The popup is set up only when it is not already showing, so the layout and attach
        // listeners are registered once for each holder. The rest of the work is posted to the
        // anchor's message queue through SwitchRunnable with code 22, so it runs after the current
        // call returns.
        DialogHolder2 dialogHolder = new DialogHolder2(this);

        if (!dialogHolder.popupWindow.isShowing()) {

            dialogHolder.contentView.getViewTreeObserver().addOnGlobalLayoutListener(dialogHolder.layoutListener);
            View anchor = dialogHolder.anchorView;
            anchor.addOnAttachStateChangeListener(dialogHolder.attachStateChangeListener);
            anchor.post(new SwitchRunnable(dialogHolder, 22));
        }
    }
}
