package com.ui.view.fab;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatImageButton;

import unnamed.CircleShadowDrawable;

/**
 * Round floating action button of the share menus: a coloured circle with a drop shadow behind
 * its icon, a pressed colour, and animated show and hide. A FabLabel beside it mirrors its
 * pressed state (tag R.id.fab_label).
 */
public class FloatingActionButton extends AppCompatImageButton {
    /** Transfer mode that cuts the circle out of the shadow layer, leaving only the shadow. */
    public static final PorterDuffXfermode k0 = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

    /** Normal colour of the circle. */
    public int g = 0xFFDA4336;
    public int colorPressed = 0xFFE75043;
    /** Shadow colour, radius and offsets, in pixels. */
    public int c = 0x66000000;
    public int d;
    public int e;
    public int f;
    /** Whether a progress ring is drawn around the circle, with background, and its width. */
    public boolean F = false;
    public boolean i0 = false;
    public int G;
    public boolean showShadow = true;
    public View.OnClickListener clickListener;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        d = dp(4);
        e = dp(1);
        f = dp(3);
        G = dp(6);
        setClickable(true);
        updateBackground();
    }

    public final int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    /** Diameter of the circle in pixels. */
    public static int a(FloatingActionButton button) {
        return button.dp(56);
    }

    public final int shadowPadding() {
        return showShadow ? d + Math.max(Math.abs(e), Math.abs(f)) : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = a(this) + shadowPadding() * 2 + (F && i0 ? G * 2 : 0);
        setMeasuredDimension(size, size);
    }

    public final void updateBackground() {
        StateListDrawable circle = new StateListDrawable();
        circle.addState(new int[]{android.R.attr.state_pressed}, oval(colorPressed));
        circle.addState(new int[]{}, oval(g));
        Drawable background;
        int inset = shadowPadding();
        if (showShadow) {
            LayerDrawable layers = new LayerDrawable(new Drawable[]{new CircleShadowDrawable(this), circle});
            layers.setLayerInset(1, inset - e, inset - f, inset + e, inset + f);
            background = layers;
        } else {
            background = circle;
        }
        setBackground(background);
    }

    public static ShapeDrawable oval(int color) {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(color);
        return drawable;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Kept so a tap on the label can run the same action.
        this.clickListener = listener;
        super.setOnClickListener(listener);
    }

    /** Pressed look on touch down. */
    public final void h() {
        setPressed(true);
    }

    /** Back to the normal look on touch up. */
    public final void i() {
        setPressed(false);
    }

    public final void show(boolean animate) {
        if (getVisibility() == View.VISIBLE) {
            return;
        }
        setVisibility(View.VISIBLE);
        if (animate) {
            startAnimation(scale(0f, 1f));
        }
    }

    public final void hide(boolean animate) {
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        if (animate) {
            startAnimation(scale(1f, 0f));
        }
        setVisibility(View.INVISIBLE);
    }

    public static ScaleAnimation scale(float from, float to) {
        ScaleAnimation animation = new ScaleAnimation(from, to, from, to,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        return animation;
    }
}
