/*
 * Sizes a frame to a width-to-height ratio, default 1, that setCollageViewRatio changes. onMeasure
 * subtracts padding, fits the largest box of that ratio inside the width and height it is given,
 * and measures the children exactly at that size plus padding.
 */
package com.talrono.obmockup.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ObMockMyCardView extends FrameLayout {
    public double aspectRatio = 1.0d;


    public ObMockMyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCollageViewRatio(float ratio) {
        double d = ratio;
        // Zero and negative ratios throw, so this setter can never set the ratio that makes
        // onMeasure skip the fitting.
        if (d <= 0.0d) {
            throw new IllegalArgumentException("aspect ratio must be positive");
        }
        // A relayout is requested only when the value changes.
        if (this.aspectRatio != d) {
            this.aspectRatio = d;
            requestLayout();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        double ratio = this.aspectRatio;
        if (ratio == 0.0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // With no size in either direction this falls back to normal FrameLayout measuring,
        // unlike the ads card, which substitutes a fallback size.
        if (size == 0 && height == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingBottom() + getPaddingTop();
        int contentWidth = size - horizontalPadding;
        double width = contentWidth;
        int contentHeight = height - verticalPadding;
        // Example with ratio 1.5 and 300 by 300: scaledWidth is 450, and 300 is not larger, so the
        // height becomes 300 / 1.5 = 200. For 600 by 300 the width shrinks to 450 instead.
        if (contentHeight > 0) {
            double scaledWidth = ratio * contentHeight;
            if (width > scaledWidth) {
                contentWidth = (int) (scaledWidth + 0.5d);
            } else {
                contentHeight = (int) ((width / ratio) + 0.5d);
            }
        } else {
            // When no height remains after padding, the height comes from the width alone.
            contentHeight = (int) ((width / ratio) + 0.5d);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(contentWidth + horizontalPadding, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(contentHeight + verticalPadding, MeasureSpec.EXACTLY));
    }

}
