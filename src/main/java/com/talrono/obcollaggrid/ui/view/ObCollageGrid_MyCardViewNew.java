/*
 * A frame layout measured to the largest box of aspectRatio (width over height) that fits the
 * offered size minus padding. When the parent offers zero in both directions, defaultWidth and
 * defaultHeight stand in. Two branches derive height from width through shared variables; the
 * third shrinks width to fit the height and returns early. An aspectRatio of 0 falls back to plain
 * FrameLayout measuring.
 */
package com.talrono.obcollaggrid.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.CollageGridRestartListener;

public class ObCollageGrid_MyCardViewNew extends FrameLayout {
    public float defaultWidth;
    public float defaultHeight;
    public double aspectRatio = 1.0d;

    public ObCollageGrid_MyCardViewNew(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setRestartActivity(CollageGridRestartListener restartActivity) {

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // d and ratio carry the operands for the height computation after the if chain.
        double d;
        double ratio;
        if (this.aspectRatio == 0.0d) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Reading the size back from an AT_MOST spec just yields the truncated default values.
        if (width == 0 && height == 0) {
            int makeMeasureSpec = MeasureSpec.makeMeasureSpec((int) this.defaultWidth, MeasureSpec.AT_MOST);
            int maxHeightSpec = MeasureSpec.makeMeasureSpec((int) this.defaultHeight, MeasureSpec.AT_MOST);
            width = MeasureSpec.getSize(makeMeasureSpec);
            height = MeasureSpec.getSize(maxHeightSpec);
        }
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        width -= horizontalPadding;
        height -= verticalPadding;
        // No positive height remains after padding, so height is derived from width.
        if (height <= 0) {
            d = (double) width;
            ratio = this.aspectRatio;
        } else if (((double) width) > ((double) height) * this.aspectRatio) {
            width = (int) ((((double) height) * this.aspectRatio) + 0.5d);
            width += horizontalPadding;
            height += verticalPadding;
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            );
            return;
        } else {
            d = (double) width;
            ratio = this.aspectRatio;
        }
        // Width 300 with ratio 0.75 gives 300 / 0.75 = 400, plus 0.5, truncated to 400.
        int height2 = (int) ((d / ratio) + 0.5d);
        width += horizontalPadding;
        height = height2 + verticalPadding;
        // Exact specs fix the final size, padding included.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        );
    }
}
