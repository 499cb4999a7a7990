/*
 * An image view that holds one sticker bitmap with its editing settings, sizes itself against a
 * target area, and reports its on-screen geometry. Touches go through onTouchEvent: a down caches
 * the touch point and the view's transformed center and snapshots the image matrix, and a move is
 * handed to the operation listener when the view is interactive. All other events go to the
 * GestureDetector built in the constructor. Both fit methods need viewWidth and viewHeight set to
 * positive values first, or they reset the view's transform instead. The scale and angle helpers
 * share the matrixValues scratch array, and most remaining fields are plain adjustment values kept
 * for callers.
 */
package com.ui.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.DispatchingGestureListener;
import unnamed.EditorDefaults;
import unnamed.GlobalLayoutDispatcher;
import unnamed.OnStickerOperationListener;

// custom view extends AppCompatImageView
public class CustomImageView extends AppCompatImageView {
    public static final int DEFAULT_MODE = 0;
    /**
     * Copy of the image matrix, refreshed on every ACTION_DOWN so a gesture can start from the
     * matrix as it was when the finger landed.
     */
    public final Matrix savedMatrix = new Matrix();
    public final Matrix auxMatrix = new Matrix();
    /**
     * Scratch buffers reused by onTouchEvent when it calls mapCenterPoint, so a touch-down
     * allocates no arrays.
     */
    public final float[] mappedPoints = new float[2];
    public final float[] rawPoints = new float[2];
    /**
     * Shared nine-value buffer that getMatrixValue overwrites on every call, so a value must be
     * read before the next call.
     */
    public final float[] matrixValues = new float[9];
    /**
     * Parent-relative bounds from the last layout pass that reported a change.
     */
    public final RectF layoutBounds = new RectF();
    public final GestureDetector gestureDetector;
    /**
     * Move events reach onStickerOperationListener only while this is true.
     */
    public boolean interactive;
    /**
     * Touch-down position in this view's local coordinates, since MotionEvent.getX and getY are
     * view-relative.
     */
    public float downX;
    public float downY;
    public float scaleWidth;
    public float scaleHight;
    public float xpos;
    public float ypos;
    /**
     * View center after mapping through the view's transform, recomputed on each touch-down.
     */
    public PointF centerPoint = new PointF();
    public Double angle;
    public int color = -2;
    public boolean colorChanged = false;
    public String url = "";
    /**
     * Percentage from 0 to 100 that setOpacity converts to a 0 to 255 paint alpha.
     */
    public int opacity = 100;
    public Float stickerBrightnessChange = 50f;
    public Float stickerContrastChange = 50f;
    public Float stickerSaturationChange = 50f;
    public Float stickerSharpnessChange = 50f;
    public Float stickerHighlightChange = 100f;
    public Float stickerExposureChange = 50f;
    public Float stickerWarmthChange = 50f;
    public Float stickerVignetteChange = 0f;
    public Float stickerBlurChange = 0f;
    public String stickerFilterName = "";
    public int stickerFilterValue = 0;
    /**
     * Last non-null bitmap given to setImage; clearing the image does not reset it.
     */
    public Bitmap originalBitmap = null;
    public String stickerBlendFilter = "None";
    public int imgId = -1;
    public float bitmapOriginalWidth = 0f;
    public float bitmapOriginalHeight = 0f;
    /**
     * Size of the area the sticker must cover; the fit methods act only when both values are
     * positive.
     */
    public float viewWidth = 0f;
    public float viewHeight = 0f;
    /**
     * Sticker size after the last fit or adjust pass, in pixels.
     */
    public float stickerFirstTimeDrawWidth = 0f;
    public float stickerFirstTimeDrawHeight = 0f;
    public float stickerWidth;
    public float stickerHeight;
    public Integer isFree = 1;
    public OnStickerOperationListener onStickerOperationListener;


    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The listener gets this view, and the detector below feeds it every event that
        // onTouchEvent does not consume itself.
        GestureDetector.OnGestureListener gestureListener = new DispatchingGestureListener(this, 0);
        // Make the view clickable so it receives touch events
        setClickable(true);

        ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, gestureListener);

    }

    /**
     * A null argument is ignored, so the previous bitmap stays in place.
     */
    private void setOriginalBitmap(Bitmap originalBitmap) {

        if (originalBitmap != null) {
            this.originalBitmap = originalBitmap;
        }
    }


    // map center point and set in center property
    public final void mapCenterPoint(PointF center, float[] mappedPoints, float[] rawPoints) {
        // The center is taken in local coordinates with integer division, so a 101 by 51 view
        // gives (50, 25). Mapping through getMatrix then applies the view's own translation,
        // rotation and scale. The caller's PointF and arrays are overwritten.
        int w = getWidth();
        int h = getHeight();
        center.set(w / 2, h / 2);
        rawPoints[0] = center.x;
        rawPoints[1] = center.y;
        getMatrix().mapPoints(mappedPoints, rawPoints);
        center.set(mappedPoints[0], mappedPoints[1]);
    }


    /**
     * Scales the drawable to cover the viewWidth by viewHeight area and centers it, so any
     * overflow is cropped equally on both sides. Requires a drawable.
     */
    public final void fitDrawableToView() {

        float dVWidth = viewWidth;
        float dVHeight = viewHeight;
        if (dVWidth > 0 && dVHeight > 0) {
            float dW = getDrawable().getIntrinsicWidth();
            float dH = getDrawable().getIntrinsicHeight();
            float scaleWbyW = dVWidth / dW;
            float scaleHbyH = dVHeight / dH;


            // The larger ratio makes the drawable cover the area rather than fit inside it. For a
            // 1000 by 500 area and a 200 by 200 drawable, the ratios are 5 and 2.5, so the scale
            // is 5 and the size is 1000 by 1000.
            float scale = Math.max(scaleWbyW, scaleHbyH);


            int newDivWidth = (int) (getDrawable().getIntrinsicWidth() * scale);
            int newDivHeight = (int) (getDrawable().getIntrinsicHeight() * scale);
            getLayoutParams().width = newDivWidth;
            getLayoutParams().height = newDivHeight;
            // New layout params take effect only after the next layout pass.
            requestLayout();

            // Negative when the scaled drawable overflows the area. In the example, dY is 500
            // minus 1000, which is -500, so setY(-250) centers it vertically.
            float dX = dVWidth - dW * scale;
            float dY = dVHeight - dH * scale;

            setX(dX / 2);
            setY(dY / 2);
            setRotation(0);
            setStickerFirstTimeDrawWidth((int) (getDrawable().getIntrinsicWidth() * scale));
            setStickerFirstTimeDrawHeight((int) (getDrawable().getIntrinsicHeight() * scale));
            // The quarter sizes are written into shared defaults and are readable by other code;
            // the example gives 250 for both.
            EditorDefaults.quarterStickerWidth = (dW * scale) / 4;
            EditorDefaults.quarterStickerHeight = (dH * scale) / 4;
            invalidate();

        } else {
            // Without a known target size, scale and position go back to identity. Rotation is
            // left as it is.
            setScaleX(1);
            setScaleY(1);
            setX(0f);
            setY(0f);

        }
        invalidate();
    }


    /**
     * Same precondition as fitDrawableToView, but this registers a global layout listener instead
     * of resizing immediately. The fallback also clears rotation.
     */
    public final void scheduleFitToView() {

        float dVWidth = viewWidth;
        float dVHeight = viewHeight;
        if (dVWidth > 0 && dVHeight > 0) {
            getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutDispatcher(this, 3));

        } else {
            setScaleX(1);
            setScaleY(1);
            setX(0f);
            setY(0f);
            setRotation(0);

        }
        invalidate();
    }

    public final void setInteractive(boolean interactive) {
        this.interactive = interactive;

        invalidate();
    }


    /**
     * Resizes layout params so the view keeps the drawable's aspect ratio. It scales up when the
     * view is wider than the drawable and down otherwise, using the larger ratio in both cases.
     */
    public final void adjustSizeToDrawable() {
        if (getDrawable() != null) {
            // Drawables without an intrinsic size report non-positive values, and the divisions
            // below would be meaningless for them.
            if (getDrawable().getIntrinsicWidth() > 0 && getDrawable().getIntrinsicHeight() > 0) {
            } else {
                return;
            }

            if (getWidth() > getDrawable().getIntrinsicWidth()) {
                float scaleW = (float) getWidth() / getDrawable().getIntrinsicWidth();
                float scaleH = (float) getHeight() / getDrawable().getIntrinsicHeight();
                // Growing case, for example a 400 by 200 view with a 100 by 100 drawable: the
                // ratios are 4 and 2, so the view becomes 400 by 400.
                float scale = Math.max(scaleW, scaleH);

                // Equal ratios mean the aspect ratio already matches, so the params stay
                // unchanged, but a layout is still requested below.
                if (scaleW != scaleH) {
                    int newDivWidth = (int) (getDrawable().getIntrinsicWidth() * scale);
                    int newDivHeight = (int) (getDrawable().getIntrinsicHeight() * scale);
                    getLayoutParams().width = newDivWidth;
                    getLayoutParams().height = newDivHeight;
                    setStickerFirstTimeDrawWidth(getDrawable().getIntrinsicWidth() * scale);
                    setStickerFirstTimeDrawHeight(getDrawable().getIntrinsicHeight() * scale);
                }
            } else {
                // Guards the divisions below against a view that has not been laid out yet.
                if (getWidth() <= 0 || getHeight() <= 0) {
                    return;
                }
                float scaleW = (float) getDrawable().getIntrinsicWidth() / getWidth();
                float scaleH = (float) getDrawable().getIntrinsicHeight() / getHeight();
                // Shrinking case, for example a 300 by 300 view with a 600 by 300 drawable: the
                // ratios are 2 and 1, so dividing by 2 gives 300 by 150.
                float scale = Math.max(scaleW, scaleH);
                if (scaleW != scaleH) {
                    int newDivWidth = (int) (getDrawable().getIntrinsicWidth() / scale);
                    int newDivHeight = (int) (getDrawable().getIntrinsicHeight() / scale);
                    getLayoutParams().width = newDivWidth;
                    getLayoutParams().height = newDivHeight;

                    setStickerFirstTimeDrawWidth(getDrawable().getIntrinsicWidth() / scale);
                    setStickerFirstTimeDrawHeight(getDrawable().getIntrinsicHeight() / scale);
                }

            }
            requestLayout();
            invalidate();

        }


    }

    /**
     * A null bitmap clears what is shown, but originalBitmap keeps the previous image.
     */
    public void setImage(Bitmap bitmap) {
        if (bitmap != null) {
            setImageBitmap(bitmap);
            setOriginalBitmap(bitmap);
        } else {
            setImageBitmap(null);
            return;
        }


    }

    public void setInCurrentFrameStickerArea(boolean inCurrentFrameStickerArea) {
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Cache the layout bounds
        if (changed) {
            // Updated only on changed passes, so unchanged relayouts keep the earlier values.
            layoutBounds.left = left;
            layoutBounds.top = top;
            layoutBounds.right = right;
            layoutBounds.bottom = bottom;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only down and move get special handling here; every other action goes straight to the
        // gesture detector.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Cache initial point, view center point, and initial touch vector


                long downTime = SystemClock.uptimeMillis();
                downX = event.getX();
                downY = event.getY();
                // Refreshes centerPoint with the view's current transform before a gesture starts.
                mapCenterPoint(centerPoint, mappedPoints, rawPoints);
                double touchVectorX = centerPoint.x - downX;
                double touchVectorY = centerPoint.y - downY;

                double touchVectorLen = Math.sqrt(touchVectorY * touchVectorY + touchVectorX * touchVectorX);
                double touchVectorRot = Math.toDegrees(Math.atan2(centerPoint.y - downY, centerPoint.x - downX));

                // Snapshots the image matrix, not the view matrix.
                savedMatrix.set(getImageMatrix());

                invalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                // While interactive and a listener is set, moves are consumed here and the gesture
                // detector never sees them.
                if (onStickerOperationListener != null && interactive) {
                    onStickerOperationListener.onOperation();
                    return true;
                }
                break;
        }


        // Returning true for every event keeps the rest of the gesture stream coming to this view.
        gestureDetector.onTouchEvent(event);
        return true;
    }


    public Double getAngle() {
        return angle;
    }

    public void setAngle(Double angle) {
        this.angle = angle;
    }

    /**
     * Returns a new unmapped local center, using integer division like mapCenterPoint;
     * getMappedCenterPoint is the transformed version.
     */
    public PointF getCenterPoint() {
        PointF pointF = new PointF();
        int w = getWidth();
        int h = getHeight();
        pointF.set(w / 2, h / 2);
        return pointF;
    }


    /**
     * Returns the bound points as a flat array of (x, y) tuples:
     * Index 0, 1: Top Left corner (x,y).
     * Index 2, 3: Top Right corner (x,y).
     * Index 4, 5: Bottom Left corner (x,y).
     * Index 6, 7: Bottom Right corner (x,y).
     * <p>
     * Tuple index 8, 9: Center (x, y).
     */
    public float[] getBoundPoints() {
        return new float[]{
                0f,
                0f,
                getWidth(),
                0f,
                0f,
                getHeight(),
                getWidth(),
                getHeight(),
                getWidth() / 2f,
                getHeight() / 2f
        };
    }

    /* Returns bound points mapped by the view's matrix.
     */
    public float[] getMappedBoundPoints() {
        // Ten floats hold the five points. Mapping through getMatrix reflects the view's
        // translation, rotation and scale, not the image matrix.
        float[] dst = new float[10];
        float[] src = getBoundPoints();
        getMatrix().mapPoints(dst, src);

        return dst;
    }

    /**
     * Angle and scale read the image matrix, while getCurrentWidth and getCurrentHeight read the
     * view matrix, so the two pairs can differ.
     */
    public float getCurrentAngle() {
        return getMatrixAngle(getImageMatrix());
    }

    public float getCurrentScale() {
        return getMatrixScale(getImageMatrix());
    }

    /**
     * The layout width times the view matrix's uniform scale; for a 200 pixel view scaled by 1.5
     * the result is 300.
     */
    public float getCurrentWidth() {

        return getMatrixScale(getMatrix()) * getWidth();
    }

    public float getCurrentHeight() {
        return getMatrixScale(getMatrix()) * getHeight();
    }


    public PointF getMappedCenterPoint() {
        PointF center = getCenterPoint();
        mapCenterPoint(center, new float[2], new float[2]);
        return center;
    }

    public final float getMatrixScale(Matrix matrix) {
        // Length of the matrix's first column, which equals the uniform scale under any rotation.
        // A scale of 2 rotated 90 degrees has MSCALE_X 0 and MSKEW_Y 2, and the result is 2.
        return (float) Math.sqrt((Math.pow(getMatrixValue(matrix, Matrix.MSCALE_X), 2) + Math.pow(getMatrixValue(matrix, Matrix.MSKEW_Y), 2)));
    }

    public final float getMatrixAngle(Matrix matrix) {
        // For a rotation by theta at scale s, MSKEW_X is -s·sin(theta) and MSCALE_X is
        // s·cos(theta), so negating atan2 recovers theta in degrees. A 30 degree rotation returns
        // 30.
        return (float) Math.toDegrees(-(Math.atan2(getMatrixValue(matrix, Matrix.MSKEW_X), getMatrixValue(matrix, Matrix.MSCALE_X))));
    }

    /**
     * Copies all nine values into the shared buffer and returns one, so two calls in one
     * expression each refill it.
     */
    private float getMatrixValue(Matrix matrix, int valueIndex) {
        matrix.getValues(matrixValues);

        return matrixValues[valueIndex];
    }

    public float getStickerWidth() {
        return stickerWidth;
    }

    public void setStickerWidth(float stickerWidth) {
        this.stickerWidth = stickerWidth;
    }

    public float getStickerHeight() {
        return stickerHeight;
    }

    public void setStickerHeight(float stickerHeight) {
        this.stickerHeight = stickerHeight;
    }


    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener onStickerOperationListener) {
        this.onStickerOperationListener = onStickerOperationListener;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setStickerColorChange(boolean _colorChanged) {
        this.colorChanged = _colorChanged;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getOpacity() {
        return opacity;
    }

    /**
     * The stored percentage changes even when the drawable is not a BitmapDrawable, but only a
     * BitmapDrawable's paint alpha is updated.
     */
    public void setOpacity(int opacity) {
        this.opacity = opacity;
        if (getDrawable() != null && (getDrawable() instanceof BitmapDrawable)) {
            ((BitmapDrawable) getDrawable()).getPaint().setAlpha(this.opacity * 255 / 100);
            invalidate();
        }
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public float getBitmapOriginalWidth() {
        return bitmapOriginalWidth;
    }

    public void setBitmapOriginalWidth(float bitmapOriginalWidth) {
        this.bitmapOriginalWidth = bitmapOriginalWidth;
    }

    public float getBitmapOriginalHeight() {
        return bitmapOriginalHeight;
    }

    public void setBitmapOriginalHeight(float bitmapOriginalHeight) {
        this.bitmapOriginalHeight = bitmapOriginalHeight;
    }

    public float getViewWidth() {
        return viewWidth;
    }

    public void setViewWidth(float viewWidth) {
        this.viewWidth = viewWidth;
    }

    public float getViewHeight() {
        return viewHeight;
    }

    public void setViewHeight(float viewHeight) {
        this.viewHeight = viewHeight;
    }

    public float getStickerFirstTimeDrawWidth() {
        return stickerFirstTimeDrawWidth;
    }

    public void setStickerFirstTimeDrawWidth(float stickerFirstTimeDrawWidth) {
        this.stickerFirstTimeDrawWidth = stickerFirstTimeDrawWidth;
    }

    public float getStickerFirstTimeDrawHeight() {
        return stickerFirstTimeDrawHeight;
    }

    public void setStickerFirstTimeDrawHeight(float stickerFirstTimeDrawHeight) {
        this.stickerFirstTimeDrawHeight = stickerFirstTimeDrawHeight;
    }

    public float getScaleWidth() {
        return scaleWidth;
    }

    public void setScaleWidth(float scaleWidth) {
        this.scaleWidth = scaleWidth;
    }

    public float getScaleHight() {
        return scaleHight;
    }

    public void setScaleHight(float scaleHight) {
        this.scaleHight = scaleHight;
    }

    public float getXpos() {
        return xpos;
    }

    public void setXpos(float xpos) {
        this.xpos = xpos;
    }

    public float getYpos() {
        return ypos;
    }

    public void setYpos(float ypos) {
        this.ypos = ypos;
    }

    /**
     * These getters unbox the public Float fields, so a field set directly to null throws when
     * read.
     */
    public float getStickerBrightnessChange() {
        return stickerBrightnessChange;
    }

    public void setStickerBrightnessChange(float stickerBrightnessChange) {
        this.stickerBrightnessChange = stickerBrightnessChange;
    }

    public float getStickerContrastChange() {
        return stickerContrastChange;
    }

    public void setStickerContrastChange(float stickerContrastChange) {
        this.stickerContrastChange = stickerContrastChange;
    }

    public float getStickerSaturationChange() {
        return stickerSaturationChange;
    }

    public void setStickerSaturationChange(float stickerSaturationChange) {
        this.stickerSaturationChange = stickerSaturationChange;
    }

    public float getStickerSharpnessChange() {
        return stickerSharpnessChange;
    }

    public void setStickerSharpnessChange(float stickerSharpnessChange) {
        this.stickerSharpnessChange = stickerSharpnessChange;
    }

    public float getStickerHighlightChange() {
        return stickerHighlightChange;
    }

    public void setStickerHighlightChange(float stickerHighlightChange) {
        this.stickerHighlightChange = stickerHighlightChange;
    }

    public float getStickerExposureChange() {
        return stickerExposureChange;
    }

    public void setStickerExposureChange(float stickerExposureChange) {
        this.stickerExposureChange = stickerExposureChange;
    }

    public float getStickerWarmthChange() {
        return stickerWarmthChange;
    }

    public void setStickerWarmthChange(float stickerWarmthChange) {
        this.stickerWarmthChange = stickerWarmthChange;
    }

    public float getStickerVignetteChange() {
        return stickerVignetteChange;
    }

    public void setStickerVignetteChange(float stickerVignetteChange) {
        this.stickerVignetteChange = stickerVignetteChange;
    }

    public float getStickerBlurChange() {
        return stickerBlurChange;
    }

    public void setStickerBlurChange(float stickerBlurChange) {
        this.stickerBlurChange = stickerBlurChange;
    }

    public String getStickerFilterName() {
        return stickerFilterName;
    }

    public void setStickerFilterName(String stickerFilterName) {
        this.stickerFilterName = stickerFilterName;
    }

    public int getStickerFilterValue() {
        return stickerFilterValue;
    }

    public void setStickerFilterValue(int stickerFilterValue) {
        this.stickerFilterValue = stickerFilterValue;
    }

    /**
     * Returns the last non-null bitmap passed to setImage, even after the displayed image was
     * cleared.
     */
    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }


    public String getStickerBlendFilter() {
        return stickerBlendFilter;
    }

    public void setStickerBlendFilter(String stickerBlendFilter) {
        this.stickerBlendFilter = stickerBlendFilter;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }
}
