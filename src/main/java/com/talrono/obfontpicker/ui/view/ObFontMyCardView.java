/*
 * Sizes a FrameLayout to a fixed width-to-height ratio. When aspectRatio is 0, FrameLayout
 * measures as usual. Otherwise onMeasure fits the largest box of that ratio inside the space
 * given, less padding, and measures the children again with exact specs of that size.
 * mDefaultWidth and mDefaultHeight are used only when the parent offers a width of zero.
 */
package com.talrono.obfontpicker.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ObFontMyCardView extends FrameLayout {
    /**
     * Width divided by height of the content box, padding excluded; 0 turns the fixed ratio off,
     * and the default of 1 gives a square.
     */
    public double aspectRatio = 1F;
    public float mDefaultWidth;
    public float mDefaultHeight;

    public ObFontMyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.aspectRatio == 0.0D) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // getSize ignores the spec mode, so the size of an UNSPECIFIED spec is also read as a
            // bound here.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // A zero width means the parent gave no usable bound, so the default width and height
            // are used as upper limits instead; a zero height alone lets height come from width.
            if (width == 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) this.mDefaultWidth, MeasureSpec.AT_MOST);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) this.mDefaultHeight, MeasureSpec.AT_MOST);
                width = MeasureSpec.getSize(widthMeasureSpec);
                height = MeasureSpec.getSize(heightMeasureSpec);
            }

            int pleft = this.getPaddingLeft();
            int pright = this.getPaddingRight();
            int ptop = this.getPaddingTop();
            int pbottom = this.getPaddingBottom();
            int widthPadding = pleft + pright;
            int heightPadding = ptop + pbottom;
            int widthWithoutPadding = width - widthPadding;
            int heightWithoutPadding = height - heightPadding;
            // Example with no padding and ratio 1: given 400 x 300, 400/300 is above 1, so width
            // shrinks to 300 and the box is 300 x 300; given 200 x 300 the ratio is below 1, so
            // height shrinks to 200.
            if (heightWithoutPadding > 0) {
                double viewAspectRatio = (double) widthWithoutPadding / (double) heightWithoutPadding;
                if (viewAspectRatio > this.aspectRatio) {
                    // Adding 0.5 before the int cast rounds to the nearest pixel instead of
                    // truncating.
                    widthWithoutPadding = (int) ((double) heightWithoutPadding * this.aspectRatio + 0.5D);
                } else {
                    heightWithoutPadding = (int) ((double) widthWithoutPadding / this.aspectRatio + 0.5D);
                }
            } else {
                // With no usable height, height is derived from width alone, e.g. width 300 at
                // ratio 1.5 gives height 200.
                heightWithoutPadding = (int) ((double) widthWithoutPadding / this.aspectRatio + 0.5D);
            }

            width = widthWithoutPadding + widthPadding;
            height = heightWithoutPadding + heightPadding;
            this.setMeasuredDimension(width, height);
            // Exact specs make the children lay out against the final box, and FrameLayout then
            // keeps this same size as the measured one.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
