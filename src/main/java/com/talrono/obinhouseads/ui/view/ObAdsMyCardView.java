/*
 * Sizes a frame to a width-to-height ratio held in aspectRatio, which starts at 1.
 * setDefaultAspectRatio sets the ratio to 2, stores a fallback size of 1024 by 500 and requests a
 * new layout only when the ratio changes. onMeasure fits the largest box of that ratio inside the
 * space it is given minus padding, then measures the children at exactly that size.
 */
package com.talrono.obinhouseads.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.ErrorLogger;
import unnamed.RestartHandler;

public class ObAdsMyCardView extends FrameLayout {
    public float ratioHeight;
    public float ratioWidth;
    public double aspectRatio = 1.0d;


    public ObAdsMyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setDefaultAspectRatio() {
        double ratio = 2.0f;
        try {
            if (ratio <= 0.0d || 1024.0f <= 0.0f || 500.0f <= 0.0f) {
                throw new IllegalArgumentException("aspect ratio must be positive");
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Fallback size used when the view is measured without any size
        this.ratioWidth = 1024.0f;
        this.ratioHeight = 500.0f;
        // Layout is requested only on an actual change, so repeated calls do not trigger extra
        // passes.
        if (this.aspectRatio != ratio) {
            this.aspectRatio = ratio;
            requestLayout();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        double ratio = this.aspectRatio;
        // A ratio of zero leaves measuring to FrameLayout unchanged.
        if (ratio == 0.0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int size2 = MeasureSpec.getSize(heightMeasureSpec);
        // With no width or height, the stored fallback of 1024 by 500 pixels is used, because an
        // AT_MOST spec returns the same size it was made with, and the case is logged.
        if (size == 0 && size2 == 0) {
            int makeMeasureSpec = MeasureSpec.makeMeasureSpec((int) this.ratioWidth, MeasureSpec.AT_MOST);
            int maxHeightSpec = MeasureSpec.makeMeasureSpec((int) this.ratioHeight, MeasureSpec.AT_MOST);
            size = MeasureSpec.getSize(makeMeasureSpec);
            size2 = MeasureSpec.getSize(maxHeightSpec);
            ErrorLogger.logError();
        }
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingBottom() + getPaddingTop();
        int contentWidth = size - horizontalPadding;
        double width = contentWidth;
        int contentHeight = size2 - verticalPadding;
        // Example with ratio 2: for 1000 by 400, scaledWidth is 800, which is less than 1000, so
        // the width shrinks to 800. For 1000 by 600, scaledWidth is 1200, so the height becomes
        // 1000 / 2 = 500, with 0.5 added before truncation to round.
        if (contentHeight > 0) {
            double scaledWidth = ratio * contentHeight;
            if (width > scaledWidth) {
                contentWidth = (int) (scaledWidth + 0.5d);
            } else {
                contentHeight = (int) ((width / ratio) + 0.5d);
            }
        } else {
            contentHeight = (int) ((width / ratio) + 0.5d);
        }
        // Padding is added back and both specs are EXACTLY, so the children see only the fitted
        // size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(contentWidth + horizontalPadding, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(contentHeight + verticalPadding, MeasureSpec.EXACTLY));
    }

    // Intentionally does nothing.
    public void setRestartActivity(RestartHandler handler) {}

}
