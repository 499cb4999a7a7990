/*
 * A LinearLayout whose height is capped at maxHeight pixels, taken from an XML integer attribute
 * or from setActivityAndHeight. When the cap is 0 and a valid activity is set, onMeasure derives
 * it from the screen height and keeps it for later passes.
 */
package com.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.AppUtils;
import unnamed.Styleables;
import unnamed.ScreenUtils;

public class MaxHeightLinearLayout extends LinearLayout {
    public Activity activity;
    public int maxHeight;

    public MaxHeightLinearLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, Styleables.MaxHeightLinearLayout, 0, 0);

        try {
            // Read as a plain integer, defaulting to 0 when the attribute is missing.
            maxHeight = a.getInteger(0, 0);
        } finally {
            a.recycle();
        }
    }

    public final void setActivityAndHeight(Activity activity, int height) {
        try {
            this.maxHeight = height;
            this.activity = activity;
            // invalidate requests a redraw, not a new measure, so the new cap applies on the next
            // layout pass.
            invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Pixel units pass the value through unchanged.
        int heightSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, this.maxHeight, Resources.getSystem().getDisplayMetrics());

        // Without a configured height, fall back to the screen height in dp
        if (heightSize == 0 && AppUtils.isContextValid(activity)) {
            // For example, a 1920 px screen at density 3 stores 640 in maxHeight, which then
            // passes through as 640.
            heightSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, this.maxHeight = (int) (ScreenUtils.getScreenHeight(activity) / activity.getResources().getDisplayMetrics().density), Resources.getSystem().getDisplayMetrics());
        }

        // AT_MOST lets children be shorter than the cap and ignores the parent's height spec; with
        // a cap of 0 and no activity the height is limited to 0.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.AT_MOST));
    }
}
