/*
 * A frame layout that sizes itself to a fixed width-to-height ratio inside the space its parent
 * offers. onMeasure takes the offered size, removes padding, and fits the largest box of
 * aspectRatio into what remains. It then adds the padding back and measures with exact specs. When
 * the parent offers zero in both directions, defaultWidth and defaultHeight are used instead. An
 * aspectRatio of 0 leaves ordinary FrameLayout measuring.
 */
package com.talrono.obbackgroundremover.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import unnamed.BgRemoverRestartListener;

public class ObBgRemoverMyCardView extends FrameLayout {
    public float defaultWidth;
    public float defaultHeight;
    /**
     * Width divided by height; 1.0 gives a square.
     */
    public double aspectRatio = 1.0d;

    public ObBgRemoverMyCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setRestartActivity(BgRemoverRestartListener restartActivity) {

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (this.aspectRatio == 0.0d) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // With no offered size, the defaults are used; they stay 0 unless a caller assigns them.
        if (width == 0 && height == 0) {
            final int defaultWidthSpec = MeasureSpec.makeMeasureSpec((int) this.defaultWidth, MeasureSpec.AT_MOST);
            final int defaultHeightSpec = MeasureSpec.makeMeasureSpec((int) this.defaultHeight, MeasureSpec.AT_MOST);
            // Building an AT_MOST spec and reading its size back yields the truncated default
            // values.
            width = MeasureSpec.getSize(defaultWidthSpec);
            height = MeasureSpec.getSize(defaultHeightSpec);
            Log.i("ObBgRemoverMyCardView", "onMeasure: onMeasure");
        }
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        width -= horizontalPadding;
        height -= verticalPadding;
        // A height of 0 or less after padding falls to the else branch, which derives the height
        // from the width alone.
        if (height > 0) {
            double d3 = (double) height;
            double d4 = d3 * this.aspectRatio;
            // With height 600 and ratio 1.5, the allowed width is 900. An offered width of 1000
            // shrinks to 900, while 800 is kept and height becomes 533.
            if (((double) width) > d4) {
                // Adding 0.5 before the int cast rounds to the nearest pixel for positive values.
                width = (int) (d4 + 0.5d);
            } else {
                d4 = (double) width;
                double d5 = this.aspectRatio;
                height = (int) ((d4 / d5) + 0.5d);
            }
        } else {
            double d6 = (double) width;
            double d7 = this.aspectRatio;
            height = (int) ((d6 / d7) + 0.5d);
        }
        width += horizontalPadding;
        height += verticalPadding;
        // EXACTLY specs make FrameLayout take the computed size, padding included, regardless of
        // the parent's original mode.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        );
    }
}
