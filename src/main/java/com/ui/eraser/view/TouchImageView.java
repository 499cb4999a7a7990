package com.ui.eraser.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The eraser's image view: shows the bitmap fitted and centred, and lets fingers zoom (pinch) and
 * move it. The eraser maps touches to bitmap pixels with getTransForm() and getCurrentZoom():
 * pixel = (touch - translation) / zoom.
 */
public class TouchImageView extends AppCompatImageView {
    public static final float MAX_ZOOM = 5.0f;

    public final Matrix imageMatrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public final ScaleGestureDetector scaleDetector;
    public final PointF lastFocus = new PointF();
    public float fitZoom = 1.0f;
    public int lastPointerCount;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float zoom = getCurrentZoom();
                float factor = detector.getScaleFactor();
                // Kept between the fitted size and MAX_ZOOM times it.
                float target = Math.max(fitZoom, Math.min(zoom * factor, fitZoom * MAX_ZOOM));
                factor = target / zoom;
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(imageMatrix);
                return true;
            }
        });
    }

    /** Current scale of the image on screen. */
    public float getCurrentZoom() {
        imageMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /** Position on screen of the image's top-left corner. */
    public PointF getTransForm() {
        imageMatrix.getValues(matrixValues);
        return new PointF(matrixValues[Matrix.MTRANS_X], matrixValues[Matrix.MTRANS_Y]);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float zoom = getCurrentZoom();
        Matrix zoomed = new Matrix(imageMatrix);
        boolean userZoom = oldw > 0 && oldh > 0 && zoom > fitZoom;
        fitImage();
        // A zoom of the user's stays as it was, round the same middle (the tools' panel changes the view's height).
        if (userZoom && zoom > fitZoom) {
            imageMatrix.set(zoomed);
            imageMatrix.postTranslate((w - oldw) / 2.0f, (h - oldh) / 2.0f);
            setImageMatrix(imageMatrix);
        }
    }

    /** Fits the whole image in the view and centres it. */
    public void fitImage() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        if (drawable == null || viewWidth == 0 || viewHeight == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float imageWidth = drawable.getIntrinsicWidth();
        float imageHeight = drawable.getIntrinsicHeight();
        fitZoom = Math.min(viewWidth / imageWidth, viewHeight / imageHeight);
        imageMatrix.reset();
        imageMatrix.postScale(fitZoom, fitZoom);
        imageMatrix.postTranslate((viewWidth - imageWidth * fitZoom) / 2.0f, (viewHeight - imageHeight * fitZoom) / 2.0f);
        setImageMatrix(imageMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // The focus is the mean of the fingers; moving it moves the image.
        float focusX = 0.0f;
        float focusY = 0.0f;
        int count = event.getPointerCount();
        int skip = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        int used = 0;
        for (int i = 0; i < count; i++) {
            if (i == skip) {
                continue;
            }
            focusX += event.getX(i);
            focusY += event.getY(i);
            used++;
        }
        if (used > 0) {
            focusX /= used;
            focusY /= used;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                lastFocus.set(focusX, focusY);
                break;
            case MotionEvent.ACTION_MOVE:
                if (count == lastPointerCount) {
                    imageMatrix.postTranslate(focusX - lastFocus.x, focusY - lastFocus.y);
                    setImageMatrix(imageMatrix);
                }
                lastFocus.set(focusX, focusY);
                break;
            default:
                break;
        }
        lastPointerCount = used;
        return true;
    }
}
