/*
 * Shows a sticker bitmap that the user drags with one finger and scales and rotates with two. It
 * also stores a set of public edit values for the sticker. onTouchEvent records the down point, a
 * pivot, and a starting distance and angle, and snapshots the image matrix into savedMatrix. On
 * each move, transformImage rebuilds the image matrix from that snapshot and installs it. A quick
 * second tap sets the scale type to CENTER_CROP, while a single tap keeps MATRIX. The
 * mapped-point, scale and angle getters all read the current image matrix.
 */
package com.ui.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.Objects;

import unnamed.StickerGestureListener;
import unnamed.StickerOperationListener;

public class CustomSimpleFrameImageView extends AppCompatImageView {
    public String blendFilter = "None";
    public String url = "";
    public float x;
    public float y;
    public float scaleHeight;
    public float scaleWidth;
    public int imgId = -1;
    public float stickerHeight;
    public float stickerWidth;
    /**
     * Only opacity changes how the view draws, through setOpacity; the other edit values are just
     * kept for callers to read back through the getters below.
     */
    public Float blurChange = 0f;
    public Float sharpnessChange = 50f;
    public Float saturationChange = 50f;
    public Float warmthChange = 50f;
    public Float exposureChange = 50f;
    public Float contrastChange = 50f;
    public Float vignetteChange = 0f;
    public Float brightnessChange = 50f;
    public Float highlightChange = 100f;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Percent from 0 to 100; setOpacity divides by 100 to get the view alpha, so 75 gives 0.75.
     */
    public int opacity = 100;
    public Double angle;
    public String filterName = "";
    public int filterValue = 0;



    public Bitmap originalBitmap = null;
    /**
     * A null argument is ignored, so after setImage(null) originalBitmap still holds the last
     * non-null bitmap.
     */
    private void setOriginalBitmap(Bitmap bmp) {
        if (!Objects.isNull(bmp)) {
            originalBitmap = bmp;
        }
    }

    /**
     * MOVE is set on the first finger down and ZOOM_OR_ROTATE on a second finger. CLICK is held
     * briefly while an up event is judged as a tap. NONE means moves are ignored.
     */
    enum TouchMode {
        MOVE, ZOOM_OR_ROTATE, CLICK, NONE;
    }

    public TouchMode touchMode = TouchMode.NONE;

    /**
     * These scratch arrays are reused across calls instead of allocating; matrixValues is shared
     * by getCurrentAngle and getMatrixScale, so each call overwrites it.
     */
    public final float[] srcPoints = new float[2];
    public final float[] mappedPoints = new float[2];
    public final float[] matrixValues = new float[9];

    public final RectF layoutBounds = new RectF();
    /**
     * On ACTION_DOWN this is the drawable's center mapped into view coordinates; on
     * ACTION_POINTER_DOWN it becomes the midpoint of the first two fingers.
     */
    public PointF pivotPoint = new PointF();

    /**
     * 用于缩放与旋转时手指所在点的旋转角度与两指间的距离
     */
    public float initialDistance = 0;
    /**
     * Degrees from atan2, so in the range -180 to 180.
     */
    public float initialAngle = 0;

    public float downX, downY;

    public int color = -2;

    /**
     * Compared on ACTION_UP against how far the finger travelled, to tell a tap from a drag.
     */
    public final int touchSlop; // 最小触摸距离, 用于过滤触摸

    public void setOnStickerOperationListener(StickerOperationListener listener) {
    }

    public CustomSimpleFrameImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setClickable(true);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        GestureDetector gestureDetector = new GestureDetector(context, new StickerGestureListener());
    }


    /**
     * Returns the straight-line distance between pointers 0 and 1, for example 5 for points (0,0)
     * and (3,4). Returns 0 when the event is null or has fewer than two pointers.
     */
    public final float getPointerDistance(MotionEvent rawEvent) {
        if (rawEvent == null || rawEvent.getPointerCount() < 2) {
            return 0;
        }
        rawEvent.getX(0);
        rawEvent.getY(0);
        rawEvent.getX(1);
        rawEvent.getY(1);
        this.getWidth();
        this.getHeight();
        float x = rawEvent.getX(0);
        float y = rawEvent.getY(0);
        float x2 = rawEvent.getX(1);
        float y2 = rawEvent.getY(1);
        return (float) Math.sqrt((double) (y - y2) * (y - y2) + (double) (x - x2) * (x - x2));
    }

    /**
     * 计算手指旋转角度
     */
    public final float getPointerAngle(MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            return 0;
        }

        // Returns the direction from pointer 1 to pointer 0 in degrees. Because screen y grows
        // downward, positive values turn clockwise; pointer 0 at (10,10) and pointer 1 at (0,0)
        // give 45.
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Working copy that is reset to savedMatrix before each transform, so every move applies the
     * whole gesture since it began rather than adding per-event steps.
     */
    public final Matrix matrix = new Matrix();
    public final Matrix savedMatrix = new Matrix();

    /**
     * Writes the drawable's intrinsic center in drawable coordinates, such as (100,50) for a
     * 200x100 drawable. When there is no drawable, pointF is left unchanged.
     */
    public final void fillCenterPoint(PointF pointF) {
        float viewW = this.getWidth();
        float viewH = this.getHeight();
        Drawable drawable = this.getDrawable();
        if (null != drawable) {
            pointF.set(drawable.getIntrinsicWidth() / 2f, drawable.getIntrinsicHeight() / 2f);
        }
    }


    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The parent-relative bounds are copied only when the layout actually changed.
        if (changed) {
            layoutBounds.left = left;
            layoutBounds.top = top;
            layoutBounds.right = right;
            layoutBounds.bottom = bottom;
        }
    }

    /**
     * Uptime in milliseconds of the last single tap; it is reset to 0 after a double tap, so a
     * third quick tap starts a new pair instead of toggling again.
     */
    public long lastTapTime = 0;
    public final int doubleTapTimeout = 300;
    public boolean centerCrop = true;

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {

            case MotionEvent.ACTION_DOWN:
                // ImageView applies setImageMatrix only in MATRIX scale type, so this is set
                // before any transform is read or written.
                this.setScaleType(ScaleType.MATRIX);
                touchMode = TouchMode.MOVE;
                downX = event.getX();
                downY = event.getY();

                PointF pointF = pivotPoint;
                this.fillCenterPoint(pointF);
                srcPoints[0] = pointF.x;
                srcPoints[1] = pointF.y;
                // Maps the drawable center through the current image matrix so the pivot is in
                // view coordinates, the same space as the touch points.
                Matrix imageMatrixl = this.getImageMatrix();
                imageMatrixl.mapPoints(mappedPoints, srcPoints);
                pointF.set(mappedPoints[0], mappedPoints[1]);
                pivotPoint = pointF;
                // These one-finger values are replaced on ACTION_POINTER_DOWN before
                // zoom-or-rotate, the only mode that uses them.
                initialDistance = (float) Math.sqrt((double) (pivotPoint.y - downY) * (pivotPoint.y - downY) + (double) (pivotPoint.x - downX) * (pivotPoint.x - downX));
                initialAngle = (float) Math.toDegrees(Math.atan2(pivotPoint.y - downY, pivotPoint.x - downX));
                savedMatrix.set(this.getImageMatrix());
                // At the down point the offset from downX and downY is zero, so this installs
                // savedMatrix unchanged.
                transformImage(event);
                invalidate();
                break;

            // The scale and rotation pivot becomes the midpoint of the first two fingers.
            // savedMatrix is refreshed from the current image matrix so an earlier drag is kept.
            case MotionEvent.ACTION_POINTER_DOWN:
                savedMatrix.set(this.getImageMatrix());
                initialDistance = getPointerDistance(event);
                initialAngle = getPointerAngle(event);
                if (event.getPointerCount() < 2) {
                    pivotPoint.set(0, 0);
                } else {
                    float centerX = (event.getX(0) + event.getX(1)) / 2;
                    float centerY = (event.getY(0) + event.getY(1)) / 2;
                    pivotPoint.set(centerX, centerY);
                }
                touchMode = TouchMode.ZOOM_OR_ROTATE;
                break;
            // After a finger lifts, the mode stays NONE, so the remaining finger's moves do
            // nothing until a fresh ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = TouchMode.NONE;
                break;

            case MotionEvent.ACTION_UP:
                long tapTime = SystemClock.uptimeMillis();
                float x = event.getX();
                float y = event.getY();
                // Only counts as a tap if the gesture stayed in MOVE, meaning no second finger,
                // and moved less than touchSlop on both axes. For example, a 10 px move with a
                // slop of 24 qualifies.
                if (touchMode == TouchMode.MOVE && (Math.abs(x - downX) < touchSlop) && (Math.abs(y - downY) < touchSlop)) {
                    touchMode = TouchMode.CLICK;
                    // If the previous tap was at 1000 ms and this one is at 1200 ms, the 200 ms
                    // gap is under 300, so it counts as a double tap.
                    if (tapTime - lastTapTime < doubleTapTimeout) {
                        if (centerCrop) {
                            this.setScaleType(ScaleType.CENTER_CROP);
                            centerCrop = false;
                        } else {
                            this.setScaleType(ScaleType.CENTER_CROP);
                            centerCrop = true;
                        }
                        this.lastTapTime = 0;
                        invalidate();
                    } else {
                        // A lone tap keeps matrix mode and records its time so the next tap can be
                        // measured against it.
                        this.setScaleType(ScaleType.MATRIX);
                        this.lastTapTime = tapTime;
                    }
                }
                touchMode = TouchMode.NONE;
                break;

            case MotionEvent.ACTION_MOVE:
                transformImage(event);
                invalidate();
                break;
        }

        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;

    }

    @NonNull
    public float[] getMappedBoundPoints() {
        // Returns the four view corners from getBoundPoints, as x,y pairs in the order top-left,
        // top-right, bottom-left, bottom-right, mapped through the image matrix.
        float[] mappedPoints = new float[8];
        float[] boundPoints = getBoundPoints();
        Matrix imageMatrix = getImageMatrix();
        imageMatrix.mapPoints(mappedPoints, boundPoints);
        return mappedPoints;
    }

    /**
     * 获取中心点
     */
    @NonNull
    public PointF getMappedCenterPoint() {
        // Without a drawable the source point stays (0,0), so the result is just the matrix
        // translation.
        PointF pointF = getCenterPoint();
        Matrix imageMatrix = getImageMatrix();
        float[] mappedPoints = new float[2];
        fillCenterPoint(pointF);
        float[] srcPoints = {pointF.x, pointF.y};
        imageMatrix.mapPoints(mappedPoints, srcPoints);
        pointF.set(mappedPoints[0], mappedPoints[1]);
        return pointF;
    }

    @NonNull
    public float[] getBoundPoints() {
        float viewW = this.getWidth();
        float viewH = this.getHeight();
        // Bounds come from the view size, not the drawable's intrinsic size.
        return new float[]{0, 0, this.getWidth(), 0, 0, this.getHeight(), this.getWidth(), this.getHeight()};
    }

    /**
     * 获取中心点
     */
    @NonNull
    public PointF getCenterPoint() {
        PointF pointF = new PointF();
        fillCenterPoint(pointF);
        return pointF;
    }

    /**
     * 获取当前缩放比例
     */
    public float getCurrentScale() {
        Matrix imageMatrix = this.getImageMatrix();
        return this.getMatrixScale(imageMatrix);
    }

    /**
     * A null bitmap clears the displayed image but leaves originalBitmap as it was.
     */
    public void setImage(Bitmap bitmap) {
        if (Objects.nonNull(bitmap)) {
            this.setImageBitmap(bitmap);
            this.setOriginalBitmap(bitmap);
        } else {
            this.setImageBitmap(null);
        }
    }

    /**
     * 获取当前旋转角度，以水平方向为0°，顺时针方向为正，逆时针方向为负
     */
    public float getCurrentAngle() {
        // For a matrix rotated by angle θ at scale s, MSCALE_X is s·cosθ and MSKEW_X is -s·sinθ.
        // atan2 of those gives -θ, which the negation turns back into θ; postRotate(30) reads back
        // as 30.
        Matrix imageMatrix = getImageMatrix();
        imageMatrix.getValues(matrixValues);
        double radians = Math.atan2(matrixValues[Matrix.MSKEW_X],
                matrixValues[Matrix.MSCALE_X]);
        return (float) Math.toDegrees(-radians);
    }

    public float getCurrentWidth() {
        Matrix imageMatrix = this.getImageMatrix();
        // Scale times view width; a matrix scale of 2 on a 300 px wide view gives 600.
        return this.getMatrixScale(imageMatrix) * this.getWidth();
    }

    /**
     * 获取当前宽高
     */
    public float getCurrentHeight() {
        Matrix imageMatrix = this.getImageMatrix();
        return this.getMatrixScale(imageMatrix) * this.getHeight();
    }

    public final float getMatrixScale(@NonNull Matrix matrix) {
        matrix.getValues(matrixValues);
        // Gives the uniform scale whatever the rotation: with scale 2 rotated 90°, MSCALE_X is 0
        // and MSKEW_Y is 2, so the result is 2.
        return (float) Math.sqrt(Math.pow(matrixValues[Matrix.MSCALE_X], 2) + Math.pow(matrixValues[Matrix.MSKEW_Y], 2));
    }

    public final void transformImage(MotionEvent event) {
        float distance, rotation;
        // MOVE translates the saved matrix by the finger's offset from the down point.
        if (touchMode == TouchMode.MOVE) {
            matrix.set(savedMatrix);
            matrix.postTranslate(event.getX() - downX, event.getY() - downY);
            this.setImageMatrix(matrix);
        } else if (touchMode == TouchMode.ZOOM_OR_ROTATE) {
            distance = getPointerDistance(event);
            rotation = getPointerAngle(event);
            matrix.set(savedMatrix);
            // The scale is the ratio of the current to the starting finger distance, so 100 to 150
            // px gives 1.5. Rotation is the change in finger angle. Both are applied after the
            // saved matrix and turn about the same pivot.
            matrix.postScale(distance / initialDistance, distance / initialDistance, pivotPoint.x, pivotPoint.y);
            matrix.postRotate(rotation - initialAngle, pivotPoint.x, pivotPoint.y);
            this.setImageMatrix(matrix);
        }
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the stored x field, which is separate from the view's own position.
     */
    public float getXpos() {
        return x;
    }

    public void setXpos(float x) {
        this.x = x;
    }

    public float getYpos() {
        return y;
    }

    public void setYpos(float y) {
        this.y = y;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getStickerWidth() {
        return stickerWidth;
    }

    public void setStickerColorChange(boolean b) {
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

    public float getScaleWidth() {
        return scaleWidth;
    }

    public void setScaleWidth(float scaleWidth) {
        this.scaleWidth = scaleWidth;
    }

    public float getScaleHight() {
        return scaleHeight;
    }

    public void setScaleHight(float scaleHight) {
        this.scaleHeight = scaleHight;
    }

    public int getOpacity() {
        return this.opacity;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
        // Alpha follows opacity immediately, while the int is kept for getOpacity.
        this.setAlpha((float) opacity / 100);
    }

    public float getStickerBrightnessChange() {
        return brightnessChange;
    }

    public void setStickerBrightnessChange(float brightnessChange) {
        this.brightnessChange = brightnessChange;
    }

    public float getStickerContrastChange() {
        return contrastChange;
    }

    public void setStickerContrastChange(float contrastChange) {
        this.contrastChange = contrastChange;
    }

    public float getStickerExposureChange() {
        return exposureChange;
    }

    public void setStickerExposureChange(float exposureChange) {
        this.exposureChange = exposureChange;
    }

    public float getStickerSaturationChange() {
        return saturationChange;
    }

    public void setStickerSaturationChange(float saturationChange) {
        this.saturationChange = saturationChange;
    }

    public float getStickerWarmthChange() {
        return warmthChange;
    }

    public void setStickerWarmthChange(float warmthChange) {
        this.warmthChange = warmthChange;
    }

    public float getStickerSharpnessChange() {
        return sharpnessChange;
    }

    public void setStickerSharpnessChange(float sharpnessChange) {
        this.sharpnessChange = sharpnessChange;
    }

    public float getStickerHighlightChange() {
        return highlightChange;
    }

    public void setStickerHighlightChange(float highlightChange) {
        this.highlightChange = highlightChange;
    }

    public float getStickerVignetteChange() {
        return vignetteChange;
    }

    public void setStickerVignetteChange(float vignetteChange) {
        this.vignetteChange = vignetteChange;
    }

    public float getStickerBlurChange() {
        return blurChange;
    }

    public void setStickerBlurChange(float blurChange) {
        this.blurChange = blurChange;
    }

    public String getStickerFilterName() {
        return filterName;
    }

    public void setStickerFilterName(String filterName) {
        this.filterName = filterName;
    }

    public int getStickerFilterValue() {
        return filterValue;
    }

    public void setStickerFilterValue(int filterValue) {
        this.filterValue = filterValue;
    }

    public String getStickerBlendFilter() {
        return blendFilter;
    }

    public void setStickerBlendFilter(String blendFilter) {
        this.blendFilter = blendFilter;
    }

    public void setAngle(Double angle) {
        this.angle = angle;
    }

    public Double getAngle() {
        return this.angle;
    }
}
