package com.talrono.obfontpicker.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import unnamed.BorderDefaults;
import unnamed.FontStyleableIds;
import unnamed.ContextUtils;

/**
 * Caps its measured height at maxHeightDp; when that is 0 and the activity is usable, the cap
 * falls back to the screen height.
 */
public class ObFontMaxHeightLinearLayout extends LinearLayout {

    public int maxHeightDp;
    public Activity activity;

    public ObFontMaxHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        //read attributes from xml
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, FontStyleableIds.ObFontMaxHeightLinearLayout, 0, 0);
        try {
            maxHeightDp = a.getInteger(FontStyleableIds.ObFontMaxHeightLinearLayout_obFontMaxHeightDp, 0);
        } finally {
            a.recycle();
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // COMPLEX_UNIT_DIP scales maxHeightDp by the display density to give a pixel count.
        int maxHeightDpToPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxHeightDp, Resources.getSystem().getDisplayMetrics());

        //fall back to the screen height if no max height has been set
        if (maxHeightDpToPixel == 0 && ContextUtils.isActivityValid(activity)) {
            // Division by the full density, e.g. a 2340 px screen at density 2.75 gives 850.
            // The result is kept in maxHeightDp, so later passes skip
            // this branch.
            maxHeightDp = (int) (BorderDefaults.getScreenHeight(activity) / activity.getResources().getDisplayMetrics().density);
            maxHeightDpToPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxHeightDp, Resources.getSystem().getDisplayMetrics());
        }
        //call the super method
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeightDpToPixel, MeasureSpec.AT_MOST));

    }

}
