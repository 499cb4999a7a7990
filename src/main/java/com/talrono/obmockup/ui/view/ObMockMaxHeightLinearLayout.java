/*
 * Limits a linear layout's height to a dp value read from XML at construction, 0 if the attribute
 * is absent. Each measure converts it to pixels with the system display metrics and passes it as
 * an AT_MOST height, in place of the parent's height spec.
 */
package com.talrono.obmockup.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.LinearLayout;

import unnamed.ActivityUtils;
import unnamed.Styleables;

public class ObMockMaxHeightLinearLayout extends LinearLayout {
    public final int maxHeightDp;

    public ObMockMaxHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs, Styleables.ObMockMaxHeightLinearLayout, 0, 0);
        try {
            this.maxHeightDp = obtainStyledAttributes.getInteger(Styleables.ObMockMaxHeightLinearLayout_ob_mock_maxHeightDp, 0);
        } finally {
            // Recycling in finally returns the TypedArray even if reading the attribute throws.
            obtainStyledAttributes.recycle();
        }
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The value is in dp, so it is scaled by the screen density into pixels.
        int applyDimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.maxHeightDp, Resources.getSystem().getDisplayMetrics());
        if (applyDimension == 0 && ActivityUtils.isValidContext(null)) {
            new DisplayMetrics();
            throw null;
        }
        // Example: 200 dp at density 2 gives an upper bound of 400 pixels, whatever height mode
        // the parent asked for.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(applyDimension, MeasureSpec.AT_MOST));
    }
}
