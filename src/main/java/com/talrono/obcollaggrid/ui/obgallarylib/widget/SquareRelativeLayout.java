/*
 * A grid cell whose height follows its measured width. It holds a photo under a checkbox and a
 * minus button. onFinishInflate finds the two overlay views in the inflated layout. setPhotoView
 * inserts the photo at index 0 so it draws beneath them.
 */
package com.talrono.obcollaggrid.ui.obgallarylib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ViewIds3;

/**
 * A Square {@link RelativeLayout} whose width and height are always the same.
 */
public class SquareRelativeLayout extends RelativeLayout {

    public ImageView photoView;
    public TextView checkboxView;
    public ImageView minusButton;

    public SquareRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        this.checkboxView = (TextView) findViewById(ViewIds3.checkbox);
        this.minusButton = (ImageView) findViewById(ViewIds3.btnMinus);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with 0 returns the spec size for AT_MOST and EXACTLY and 0 for
        // UNSPECIFIED. Only the resulting width is then reused, as an exact spec for both axes.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int makeMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        super.onMeasure(makeMeasureSpec, makeMeasureSpec);
    }

    public void setPhotoView(ImageView imageView) {
        // The photo fills the square cell.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.photoView = imageView;
        // Index 0 puts the photo first in drawing order, behind every child added by inflation.
        addView(this.photoView, 0, params);
    }
}
