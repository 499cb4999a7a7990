package com.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * A card that keeps the aspect ratio of the design it shows: it takes the largest size of that
 * ratio that fits the space its parent offers.
 */
public class MyCardView extends CardView {
    public float ratio = 1.0f;
    public float cardWidth;
    public float cardHeight;

    public MyCardView(Context context) {
        super(context);
    }

    public MyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** ratio is width / height; width and height are the design's own size. */
    public void setCardRatio(float ratio, float width, float height) {
        this.ratio = ratio;
        this.cardWidth = width;
        this.cardHeight = height;
        requestLayout();
    }

    public void setAspectRatio(float ratio, float width, float height) {
        setCardRatio(ratio, width, height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float r = this.ratio;
        if (r <= 0.0f || Float.isNaN(r) || Float.isInfinite(r)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.UNSPECIFIED) {
            // No bounds: the design's own size.
            width = (int) cardWidth;
            height = (int) cardHeight;
        } else if (heightMode == MeasureSpec.UNSPECIFIED || (widthMode != MeasureSpec.UNSPECIFIED && width / r <= height)) {
            height = Math.round(width / r);
        } else {
            width = Math.round(height * r);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
