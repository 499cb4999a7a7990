/*
 * Builds an image matrix that scales the drawable to cover the view and then shifts it toward the
 * edge or centre that scalableType names. The matrix is recomputed whenever the type, the drawable
 * or the frame changes, so it follows the current view and image sizes. setScalableType switches
 * the view to MATRIX scaling; with any other scale type applyScalableType returns early and the
 * platform scale type stays in effect.
 */
package com.ui.view.scalableimageview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.ScalableType;

/**
 * Image view of the editor background that fills the view with the image (crop) and keeps the
 * part that its ScalableType names, e.g. the top or the left edge, in view.
 */
public class ScalableImageView extends AppCompatImageView {
    public ScalableType scalableType;

    public ScalableImageView(Context context) {
        super(context);
    }

    public ScalableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScalableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScalableType(ScalableType type) {
        this.scalableType = type;
        // MATRIX has to be set before applying, since applyScalableType does nothing under any
        // other scale type.
        setScaleType(ScaleType.MATRIX);
        applyScalableType();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new drawable brings a new intrinsic size, so the scale and offsets must be worked out
        // again.
        applyScalableType();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // setFrame is where the view takes its new bounds, so recomputing here fits the matrix to
        // the size that layout just gave.
        boolean changed = super.setFrame(l, t, r, b);
        applyScalableType();
        return changed;
    }

    /** Scales the image to cover the view and shifts it so the chosen edge or centre stays visible. */
    private void applyScalableType() {
        Drawable drawable = getDrawable();
        if (scalableType == null || drawable == null || getScaleType() != ScaleType.MATRIX) {
            return;
        }
        // The image is fitted to the area inside the padding, not the whole view.
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int imageWidth = drawable.getIntrinsicWidth();
        int imageHeight = drawable.getIntrinsicHeight();
        // Before the first layout the size is 0, and a drawable with no intrinsic size reports -1;
        // either would give a zero or negative scale, so nothing is applied.
        if (viewWidth <= 0 || viewHeight <= 0 || imageWidth <= 0 || imageHeight <= 0) {
            return;
        }
        // The larger of the two ratios makes one axis fit exactly and the other overflow: view
        // 1000x500 and image 400x400 give scale max(2.5, 1.25) = 2.5, an image of 1000x1000,
        // extraX 0 and extraY -500.
        float scale = Math.max(viewWidth / imageWidth, viewHeight / imageHeight);
        float extraX = viewWidth - imageWidth * scale;
        float extraY = viewHeight - imageHeight * scale;
        float dx;
        float dy;
        // Extra space is zero or negative, so a shift of extra moves the image up or left by its
        // overflow: with extraY -500, a bottom type uses dy -500 to line the image's bottom up
        // with the view's, a centre type uses -250, and a top type keeps 0. The default branch
        // treats CENTER_CROP and any other value alike.
        switch (scalableType) {
            case LEFT_TOP_CROP:
                dx = 0;
                dy = 0;
                break;
            case LEFT_CENTER_CROP:
                dx = 0;
                dy = extraY / 2;
                break;
            case LEFT_BOTTOM_CROP:
                dx = 0;
                dy = extraY;
                break;
            case CENTER_TOP_CROP:
                dx = extraX / 2;
                dy = 0;
                break;
            case CENTER_BOTTOM_CROP:
                dx = extraX / 2;
                dy = extraY;
                break;
            case RIGHT_TOP_CROP:
                dx = extraX;
                dy = 0;
                break;
            case RIGHT_CENTER_CROP:
                dx = extraX;
                dy = extraY / 2;
                break;
            case RIGHT_BOTTOM_CROP:
                dx = extraX;
                dy = extraY;
                break;
            case CENTER_CROP:
            default:
                dx = extraX / 2;
                dy = extraY / 2;
                break;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Translating after scaling keeps dx and dy in view pixels rather than image pixels.
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }
}
