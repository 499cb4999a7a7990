package com.ui.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import unnamed.AnimRunnable;
import unnamed.AppUtils;
import unnamed.AssetUtils;
import unnamed.BlendModeHelper;
import unnamed.DrawableSticker2;
import unnamed.FrameStickerJson;
import unnamed.ShapeSticker;
import unnamed.Sticker2;
import unnamed.StickerCallback;
import unnamed.StickerPlacementTask;

public class StickerView extends FrameLayout {
    public float scaledStrokeWidth;
    public float downX;
    public float downY;
    public float startScale;
    public int touchMode;
    public float baseHeight;
    public float baseWidth;
    public Sticker2 currentSticker;
    public boolean isClickCandidate;
    public StickerCallback stickerListener;
    public float baseWidth2 = 0.0F;
    public float baseHeight2 = 0.0F;
    public boolean isDragging = false;
    public final Matrix stickerMatrix;
    public PointF centerPoint;
    public float baseScale;
    public int stickerMode;
    public BitmapDrawable stickerDrawable;
    public Paint paint;
    public Paint shadowPaint;
    public int baseStrokeWidth;
    public float blurRadius;
    public int canvasPaddingX;
    public int anchorEdgeX;
    public int drawableWidth;
    public int drawableHeight;
    public int brushType;
    public float minScale;
    public float maxScale;
    public boolean snapEnabled;
    public boolean snapEnabled2;
    public final int snapThreshold;
    public float initialAngle;
    public float startAngle;
    public Boolean hasCenterLine;
    public float centerLineStartX;
    public float centerLineStartY;
    public float diagonalLineStartY;
    public Boolean hasLeftLine;
    public float cornerX1;
    public float bottomEdgeHandle;
    public float cornerX2;
    public float bottomSnapX;
    public float cornerY1;
    public boolean hasSnapped;
    public final Context context;
    public boolean dragging;
    public final PorterDuffXfermode clearXfermode;

    // Tile a pattern over the drawable sticker and use it as the sticker's mask
    public final void applyStickerMask(Sticker2 sticker, String maskPattern, int patternType) {
        Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Bitmap maskBitmap;

        if (maskPattern.startsWith("file://")) {
            maskBitmap = AppUtils.loadBitmapFromFile(maskPattern);
        } else {
            maskBitmap = AppUtils.loadBitmapFromAsset(context, maskPattern);
        }

        if (maskBitmap != null && !maskBitmap.isRecycled()) {
            // The pattern type sets the tile size, from 87 px for type 1 up to 430 px for type 5.
            // Any other type leaves the paint without a shader.
            switch (patternType) {
                case 1://87x87
                    Bitmap scaledMask0Bitmap = AssetUtils.scaleBitmap(maskBitmap, 87.0F, 87.0F);
                    if (null != scaledMask0Bitmap) {
                        maskPaint.setShader(new BitmapShader(scaledMask0Bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                    }
                    break;
                case 2://170x170
                    Bitmap scaledMask1Bitmap = AssetUtils.scaleBitmap(maskBitmap, 170.0F, 170.0F);
                    if (null != scaledMask1Bitmap) {
                        maskPaint.setShader(new BitmapShader(scaledMask1Bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                    }
                    break;
                case 3://260x260
                    Bitmap scaledMask2Bitmap = AssetUtils.scaleBitmap(maskBitmap, 260.0F, 260.0F);
                    if (null != scaledMask2Bitmap) {
                        maskPaint.setShader(new BitmapShader(scaledMask2Bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                    }
                    break;
                case 4:
                    Bitmap scaledMask4Bitmap = AssetUtils.scaleBitmap(maskBitmap, 350.0F, 350.0F);
                    if (null != scaledMask4Bitmap) {
                        maskPaint.setShader(new BitmapShader(scaledMask4Bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                    }
                    break;
                case 5:
                    Bitmap scaledMask5Bitmap = AssetUtils.scaleBitmap(maskBitmap, 430.0F, 430.0F);
                    if (null != scaledMask5Bitmap) {
                        maskPaint.setShader(new BitmapShader(scaledMask5Bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                    }
                    break;
            }
        }

        if (sticker instanceof DrawableSticker2) {
            // The mask canvas matches the drawable's intrinsic size, so the tiled pattern covers
            // the whole sticker.
            Bitmap maskedBitmap = Bitmap.createBitmap(sticker.getDrawable().getIntrinsicWidth(), sticker.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            if (null != maskedBitmap && !maskedBitmap.isRecycled()) {
                Canvas stickerCanvas = new Canvas(maskedBitmap);
                stickerCanvas.drawPaint(maskPaint);

                Bitmap mutStickerBitmap = ((BitmapDrawable) ((DrawableSticker2) sticker).getDrawable()).getBitmap();
                sticker.setDrawable(new BitmapDrawable(getResources(), maskBitmap(mutStickerBitmap, maskedBitmap)));
                sticker.setStickerMaskPattern(maskPattern);
                sticker.setStickerMaskPatternType(patternType);
                // Applying a pattern clears the other mask settings, so only one kind of mask is
                // stored on the sticker at a time.
                sticker.setStickerMaskEffect("");
                sticker.setStickerMaskColor(-2);
                sticker.setStickerMaskObGradientColor(null);

                // Colour and blend filter are applied again because the sticker's drawable has
                // just been replaced.
                setStickerColor(sticker.getColor(), sticker);
                applyBlendFilter();
            }
            invalidate();
        }
    }

    // Toggle the sticker's flip flags and rebuild it
    public final void flipSticker(int flipType) {
        if (currentSticker == null) {
            return;
        }

        // Type 1 toggles horizontal flip and every other value toggles vertical, so both can never
        // flip in one call.
        if (flipType == 1) {
            if (currentSticker.isStickerFlipHorizontally()) {
                currentSticker.setStickerFlipHorizontally(false);
            } else {
                currentSticker.setStickerFlipHorizontally(true);
            }
        } else {
            if (currentSticker.isStickerFlipVertically()) {
                currentSticker.setStickerFlipVertically(false);
            } else {
                currentSticker.setStickerFlipVertically(true);
            }
        }

        applyStickerChanges();

        if (null != stickerListener) {
            stickerListener.onStickerMoved(currentSticker);
        }

        invalidate();
    }

    // Check if sticker is near vertical edge for snapping
    public final boolean isNearVerticalEdge(float coordinate, float[] touchPoint, View targetView) {
        // touchPoint holds the four corners as x,y pairs, so the x values sit at even indices 0 to
        // 6.
        if (touchPoint.length <= 0 || touchPoint.length > 16) {
            return false;
        }

        int viewWidth2 = targetView.getWidth();
        float halfViewWidth = viewWidth2 / 2.0f;

        float firstX = touchPoint[0];
        float secondX = touchPoint[2];
        float thirdX = touchPoint[4];
        float fourthX = touchPoint[6];

        float rotation = targetView.getRotation();
        int roundedRotation = Math.round(rotation);

        // Snapping works only near right angles: Math.round turns 89.6 into 90, which is checked,
        // while 45 returns false. The -0.0f literal equals 0 once compared with an int.
        if (roundedRotation == -0.0f || roundedRotation == -90.0f || roundedRotation == -180.0f || roundedRotation == 90.0f || roundedRotation == 180.0f) {
            int minFirstSecond = Math.min(Math.round(firstX), Math.round(secondX));
            int minThirdFourth = Math.min(Math.round(thirdX), Math.round(fourthX));
            float minimumValue = Math.min(minFirstSecond, minThirdFourth);
            // The snap line is the smallest corner x plus half the view width. With a smallest x
            // of 100, a width of 400 and a threshold of 10, the line is at 300 and it matches from
            // 290 to 310.
            float verticalEdgeX = minimumValue + halfViewWidth;

            return coordinate >= verticalEdgeX - snapThreshold && coordinate <= verticalEdgeX + snapThreshold;
        }

        return false;
    }

    // Update stroke widths based on current scale
    public final void updateStrokeWidths() {
        // Both base sizes divide below, so a zero size skips the update and keeps the previous
        // widths.
        if (this.baseHeight == 0.0F || this.baseWidth == 0.0F) {
            return;
        }
        float widthRatio = this.drawableWidth / this.baseWidth;
        float heightRatio = this.drawableHeight / this.baseHeight;
        // The blur is cleared first, so brushes other than type 2 never keep a blur set by an
        // earlier type 2 update.
        this.shadowPaint.setMaskFilter(null);
        if (this.brushType == 2) {
            // For brush type 2 this value is used only as the blur radius; it is then overwritten
            // by the stroke width, which is half the base stroke for this brush.
            this.scaledStrokeWidth = weightedAverage(widthRatio, (int) this.blurRadius, heightRatio, this.canvasPaddingX, this.anchorEdgeX);
            // BlurMaskFilter rejects a radius of zero or less, so no blur is set then.
            if (this.scaledStrokeWidth > 0.0f) {
                this.shadowPaint.setMaskFilter(new BlurMaskFilter(this.scaledStrokeWidth, BlurMaskFilter.Blur.NORMAL));
            }
            this.scaledStrokeWidth = weightedAverage(widthRatio, this.baseStrokeWidth / 2, heightRatio, this.canvasPaddingX, this.anchorEdgeX);
            this.paint.setStrokeWidth(this.scaledStrokeWidth);
            this.shadowPaint.setStrokeWidth(this.scaledStrokeWidth);
        } else {
            this.scaledStrokeWidth = weightedAverage(widthRatio, this.baseStrokeWidth, heightRatio, this.canvasPaddingX, this.anchorEdgeX);
            this.paint.setStrokeWidth(this.scaledStrokeWidth);
            this.shadowPaint.setStrokeWidth(this.scaledStrokeWidth);
        }
    }

    // Toggle the shape sticker's flip flags and mirror its shape
    public final void applyFlipMask(int flipStatus) {
        if (currentSticker == null) {
            return;
        }
        if (flipStatus == 0) {
            return;
        }

        // flipStatus is a bit mask: 1 is horizontal, 2 is vertical and 3 is both. The current
        // sticker must be a ShapeSticker, or the cast fails.
        if ((flipStatus & 1) > 0) {
            ((Sticker2) currentSticker).setStickerFlipHorizontally(!currentSticker.isStickerFlipHorizontally());
            ((ShapeSticker) currentSticker).flipH();
        }

        if ((flipStatus & 2) > 0) {
            ((Sticker2) currentSticker).setStickerFlipVertically(!currentSticker.isStickerFlipVertically());
            ((ShapeSticker) currentSticker).flipV();
        }

        if (null != stickerListener) {
            stickerListener.onStickerMoved(currentSticker);
        }
        invalidate();
    }

    // Check if coordinate is near the sticker's horizontal center line
    public final boolean isNearStickerHorizontalEdge(float coordinate, float[] touchPoint, Sticker2 sticker) {
        if (touchPoint == null || touchPoint.length <= 0 || touchPoint.length > 16) {
            return false;
        }

        float stickerHeight = sticker.getHeight();
        // Half of the scaled height, so a height of 200 at scale 1.5 gives 150.
        float halfStickerHeight = sticker.getCurrentScaleY() * stickerHeight / 2.0f;

        float firstY = touchPoint[1];
        float secondY = touchPoint[3];
        float thirdY = touchPoint[5];
        float fourthY = touchPoint[7];

        int roundedAngle = Math.round(sticker.getCurrentAngle());

        if (roundedAngle == -0.0f || roundedAngle == -90.0f || roundedAngle == -180.0f || roundedAngle == 90.0f || roundedAngle == 180.0f) {
            int minFirstSecond = Math.min(Math.round(firstY), Math.round(secondY));
            int minThirdFourth = Math.min(Math.round(thirdY), Math.round(fourthY));
            float minimumValue = Math.min(minFirstSecond, minThirdFourth);
            float horizontalEdgeY = minimumValue + halfStickerHeight;

            return coordinate >= horizontalEdgeY - snapThreshold && coordinate <= horizontalEdgeY + snapThreshold;
        }

        return false;
    }

    // Rebuild the drop shadow bitmap of the current drawable sticker
    public final void updateStickerShadow() {
        Sticker2 sticker = this.currentSticker;
        if (sticker != null && sticker instanceof DrawableSticker2) {
            boolean shadowEnabled = sticker.isShadowEnable();
            Bitmap scaledAlphaBitmap = null;
            if (shadowEnabled && this.currentSticker.getDrawable() != null && this.currentSticker.getWidth() > 0 && this.currentSticker.getHeight() > 0) {
                Sticker2 shadowSticker = this.currentSticker;
                shadowSticker.setStickerShadowDx(shadowSticker.getStickerShadowWidth());
                Sticker2 shadowSticker2 = this.currentSticker;
                shadowSticker2.setStickerShadowDy(shadowSticker2.getStickerShadowHeight());
                // Flag value 3 combines ANTI_ALIAS_FLAG (1) and FILTER_BITMAP_FLAG (2).
                Paint shadowBitmapPaint = new Paint(3);
                if (this.currentSticker.getStickerBlendFilter() != null && !this.currentSticker.getStickerBlendFilter().isEmpty()) {
                    // Paint.setBlendMode exists only from API 29, so older devices get the
                    // matching PorterDuff mode instead.
                    if (Build.VERSION.SDK_INT >= 29) {
                        if (this.currentSticker.getStickerBlendFilter().equals("None")) {
                            BlendModeHelper.clearBlendMode(shadowBitmapPaint);
                        } else {
                            shadowBitmapPaint.setBlendMode(getBlendMode(this.currentSticker.getStickerBlendFilter()));
                        }
                    } else if (this.currentSticker.getStickerBlendFilter().equals("None")) {
                        shadowBitmapPaint.setXfermode(null);
                    } else {
                        shadowBitmapPaint.setXfermode(new PorterDuffXfermode(getPorterDuffMode(this.currentSticker.getStickerBlendFilter())));
                    }
                } else {
                    shadowBitmapPaint.setXfermode(null);
                }
                Bitmap stickerBitmap = ((BitmapDrawable) this.currentSticker.getDrawable()).getBitmap();
                if (stickerBitmap != null && !stickerBitmap.isRecycled()) {
                    Bitmap alphaBitmap = stickerBitmap.extractAlpha();
                    if (alphaBitmap != null && !alphaBitmap.isRecycled() && this.currentSticker.getWidth() > 0 && this.currentSticker.getHeight() > 0) {
                        // The stored blur radius is scaled down tenfold, so 50 becomes a 5 px
                        // blur.
                        float shadowBlur = this.currentSticker.getStickerShadowBlurRadius() * 0.1F;
                        // BlurMaskFilter rejects a radius of zero or less, so a zero radius falls
                        // back to 1 px.
                        if (shadowBlur == 0.0F) {
                            shadowBlur = 1.0F;
                        }
                        int width = this.currentSticker.getWidth();
                        int height = this.currentSticker.getHeight();
                        int alphaWidth = alphaBitmap.getWidth();
                        int alphaHeight = alphaBitmap.getHeight();
                        if (alphaWidth > 0 && alphaHeight > 0) {
                            // The alpha mask is stretched to the sticker's logical width and
                            // height, so the shadow matches the sticker's size rather than the
                            // bitmap's pixel size.
                            Matrix scaleMatrix = new Matrix();
                            scaleMatrix.postScale((float) width / alphaWidth, (float) height / alphaHeight);
                            scaledAlphaBitmap = Bitmap.createBitmap(alphaBitmap, 0, 0, alphaWidth, alphaHeight, scaleMatrix, true);
                            // The unscaled alpha bitmap is no longer needed once its scaled copy
                            // exists.
                            alphaBitmap.recycle();
                        }
                        shadowBitmapPaint.setFilterBitmap(true);
                        // The extra 100 px in each direction leaves room for the blur spread and
                        // the 15 px shadow offset, so the shadow is not clipped at the right and
                        // bottom.
                        Bitmap shadowBitmap = Bitmap.createBitmap(this.currentSticker.getWidth() + 100, this.currentSticker.getHeight() + 100,
                                Bitmap.Config.ARGB_8888);
                        if (shadowBitmap != null) {
                            Canvas shadowCanvas = new Canvas(shadowBitmap);
                            if (this.currentSticker.getStickerShadowColor() != null) {
                                shadowBitmapPaint.setColor(this.currentSticker.getStickerShadowColor().intValue());
                            }
                            // Shadow is never more opaque than the sticker itself
                            if (((DrawableSticker2) this.currentSticker).getOpacity() < this.currentSticker.getStickerShadowOpacity()) {
                                // Opacity runs from 0 to 100 and is scaled to a paint alpha of 0
                                // to 255, so 100 gives 255 and 40 gives 102.
                                shadowBitmapPaint.setAlpha((int) (((DrawableSticker2) this.currentSticker).getOpacity() * 2.55));
                            } else {
                                shadowBitmapPaint.setAlpha((int) (this.currentSticker.getStickerShadowOpacity() * 2.55));
                            }
                            shadowBitmapPaint.setMaskFilter(new BlurMaskFilter(shadowBlur, BlurMaskFilter.Blur.NORMAL));
                            int[] offset = new int[2];
                            // extractAlpha with a blur paint returns a bitmap that grows past the
                            // source bounds and reports that growth as a negative offset; adding
                            // 15 to each offset shifts the shadow 15 px right and down from the
                            // sticker.
                            shadowCanvas.drawBitmap(scaledAlphaBitmap.extractAlpha(shadowBitmapPaint, offset), offset[0] + 15, offset[1] + 15, shadowBitmapPaint);
                            this.currentSticker.setStickerShadowBitmap(shadowBitmap);
                        }
                    }
                }
            } else {
                // Turning the shadow off drops the cached shadow bitmap so nothing stale is drawn.
                this.currentSticker.setStickerShadowBitmap(null);
            }
        }
        invalidate();
    }

    // Post JSON item for asynchronous loading
    public final void postAddJsonItem(View view, FrameStickerJson bubble, int mode, float x, float y, float width, float height, float rotation, double ratio) {
        // The sizes are stored before posting because the posted task runs later on the UI thread.
        this.baseWidth2 = width;
        this.baseHeight2 = height;
        post(new AnimRunnable(this, view, bubble, mode, x, y, width, height, rotation, ratio, 1));
    }

    // Flip sticker - using matrix transformation
    public final void flipStickerMatrix(int flipType) {
        if (currentSticker == null) {
            return;
        }
        // centerPoint is filled in place, so the flip mirrors around the sticker's own centre and
        // the sticker stays where it is.
        this.currentSticker.getCenterPoint(this.centerPoint);
        // Bit 1 mirrors horizontally and bit 2 vertically; 3 does both.
        if ((flipType & 1) > 0) {
            PointF center = this.centerPoint;
            currentSticker.getMatrix().preScale(-1.0F, 1.0F, center.x, center.y);
            Sticker2 sticker = this.currentSticker;
            sticker.setFlippedHorizontally(!sticker.isFlippedHorizontally());
        }
        if ((flipType & 2) > 0) {
            PointF center = this.centerPoint;
            currentSticker.getMatrix().preScale(1.0F, -1.0F, center.x, center.y);
            Sticker2 sticker2 = this.currentSticker;
            sticker2.setFlippedVertically(!sticker2.isFlippedVertically());
        }

        if (null != stickerListener) {
            stickerListener.onStickerMoved(currentSticker);
        }
        invalidate();
    }

    // Check if sticker is near horizontal edge for snapping
    public final boolean isNearHorizontalEdge(float coordinate, float[] touchPoint, View targetView) {
        if (touchPoint.length <= 0 || touchPoint.length > 16) {
            return false;
        }

        int viewHeight2 = targetView.getHeight();
        float halfViewHeight = viewHeight2 / 2.0f;

        float firstY = touchPoint[1];
        float secondY = touchPoint[3];
        float thirdY = touchPoint[5];
        float fourthY = touchPoint[7];

        float rotation = targetView.getRotation();
        int roundedRotation = Math.round(rotation);

        if (roundedRotation == -0.0f || roundedRotation == -90.0f || roundedRotation == -180.0f || roundedRotation == 90.0f || roundedRotation == 180.0f) {
            int minFirstSecond = Math.min(Math.round(firstY), Math.round(secondY));
            int minThirdFourth = Math.min(Math.round(thirdY), Math.round(fourthY));
            float minimumValue = Math.min(minFirstSecond, minThirdFourth);
            // The smallest corner y plus half the view height, checked within snapThreshold on
            // either side.
            float horizontalEdgeY = minimumValue + halfViewHeight;

            return coordinate >= horizontalEdgeY - snapThreshold && coordinate <= horizontalEdgeY + snapThreshold;
        }

        return false;
    }

    // Update matrix with edge snapping
    public final void updateMatrixSnap(float[] touchPoint, float[] stickerPoint, View targetView) {
        if (currentSticker != null) {
            Matrix matrix = stickerMatrix;
            if (matrix != null && touchPoint.length > 0 && stickerPoint.length > 0) {
                float firstY = touchPoint[1];
                float secondY = touchPoint[3];
                float thirdY = touchPoint[5];
                float fourthY = touchPoint[7];
                float[] matrixDecompose = new float[16];
                matrix.getValues(matrixDecompose);
                // The scale on each axis is the length of a column of the matrix, which stays
                // correct under rotation: values 0.6 and 0.8 give a scale of 1.0.
                double scaleX0 = Math.pow(matrixDecompose[0], 2.0);
                float scaleXValue = (float) Math.sqrt(Math.pow(matrixDecompose[1], 2.0) + scaleX0);
                double scaleY0 = Math.pow(matrixDecompose[4], 2.0);
                float scaleYValue = (float) Math.sqrt(Math.pow(matrixDecompose[3], 2.0) + scaleY0);

                // Extract translation vector from matrix
                float transX = getMatrixTranslateX(matrix);
                float transY = getMatrixTranslateY(matrix);

                // Get sticker dimensions
                float stickerWidth = (float) currentSticker.getWidth();
                float currentW = currentSticker.getCurrentScaleX() * stickerWidth;
                float stickerHeight = (float) currentSticker.getHeight();
                float currentH = currentSticker.getCurrentScaleY() * stickerHeight;
                float currentAngle2 = currentSticker.getCurrentAngle();
                int threshold = snapThreshold;

                // Corners are tested in order and only the first one lying on the target view
                // drives the snap, so a later corner is ignored once an earlier one matches.
                if (isPointOnView(Math.round(firstY), stickerPoint, targetView)) {
                    // Both bounds are cleared first, so the checks below always take the bounds
                    // just computed.
                    this.cornerX1 = 0.0f;
                    this.bottomEdgeHandle = 0.0f;
                    float minBound = minBoundCorner(touchPoint, stickerPoint);
                    float maxBound = maxBoundXUnchecked(touchPoint, stickerPoint);
                    if (this.cornerX1 == 0.0f) {
                        this.cornerX1 = minBound;
                    } else if (this.cornerX1 > minBound) {
                        this.cornerX1 = minBound;
                    }
                    if (this.bottomEdgeHandle == 0.0f) {
                        this.bottomEdgeHandle = maxBound;
                    } else if (this.bottomEdgeHandle < maxBound) {
                        this.bottomEdgeHandle = maxBound;
                    }
                    float edgeY = getEdgeCoordinate(Math.round(firstY), targetView);
                    this.cornerX2 = edgeY;
                    this.bottomSnapX = edgeY;
                    this.hasLeftLine = Boolean.TRUE;
                    this.hasSnapped = true;
                    if (this.snapEnabled2) {
                        float tolerance = threshold;
                        if (transY >= edgeY - tolerance && transY <= tolerance + edgeY) {
                            // The matrix is rebuilt as translate, then rotate, then scale, both
                            // around the snapped point, so the sticker keeps its angle and size
                            // and only its y position changes.
                            matrix.setTranslate(transX, edgeY);
                            matrix.postRotate(currentAngle2, transX, edgeY);
                            matrix.postScale(scaleXValue, scaleYValue, transX, edgeY);
                        }
                    }
                } else if (isPointOnView(Math.round(secondY), stickerPoint, targetView)) {
                    this.cornerX1 = 0.0f;
                    this.bottomEdgeHandle = 0.0f;
                    float minBound2 = minBoundCorner(touchPoint, stickerPoint);
                    float maxBound2 = maxBoundXUnchecked(touchPoint, stickerPoint);
                    if (this.cornerX1 == 0.0f) {
                        this.cornerX1 = minBound2;
                    } else if (this.cornerX1 > minBound2) {
                        this.cornerX1 = minBound2;
                    }
                    if (this.bottomEdgeHandle == 0.0f) {
                        this.bottomEdgeHandle = maxBound2;
                    } else if (this.bottomEdgeHandle < maxBound2) {
                        this.bottomEdgeHandle = maxBound2;
                    }
                    float edgeY2 = getEdgeCoordinate(Math.round(secondY), targetView);
                    this.cornerX2 = edgeY2;
                    this.bottomSnapX = edgeY2;
                    this.hasLeftLine = Boolean.TRUE;
                    this.hasSnapped = true;
                    if (this.snapEnabled2) {
                        float tolerance2 = threshold;
                        // Snap when the sticker is one scaled width above or below the edge line
                        if (transY - currentW >= edgeY2 - tolerance2 && transY - currentW <= edgeY2 + tolerance2) {
                            float snappedY = edgeY2 + currentW;
                            matrix.setTranslate(transX, snappedY);
                            matrix.postRotate(currentAngle2, transX, snappedY);
                            matrix.postScale(scaleXValue, scaleYValue, transX, snappedY);
                        } else if (transY + currentW >= edgeY2 - tolerance2 && transY + currentW <= tolerance2 + edgeY2) {
                            float snappedY = edgeY2 - currentW;
                            matrix.setTranslate(transX, snappedY);
                            matrix.postRotate(currentAngle2, transX, snappedY);
                            matrix.postScale(scaleXValue, scaleYValue, transX, snappedY);
                        }
                    }
                } else if (isPointOnView(Math.round(thirdY), stickerPoint, targetView)) {
                    this.cornerX1 = 0.0f;
                    this.bottomEdgeHandle = 0.0f;
                    float minBound3 = minBoundCorner(touchPoint, stickerPoint);
                    float maxBound3 = maxBoundXUnchecked(touchPoint, stickerPoint);
                    if (this.cornerX1 == 0.0f) {
                        this.cornerX1 = minBound3;
                    } else if (this.cornerX1 > minBound3) {
                        this.cornerX1 = minBound3;
                    }
                    if (this.bottomEdgeHandle == 0.0f) {
                        this.bottomEdgeHandle = maxBound3;
                    } else if (this.bottomEdgeHandle < maxBound3) {
                        this.bottomEdgeHandle = maxBound3;
                    }
                    float edgeY3 = getEdgeCoordinate(Math.round(thirdY), targetView);
                    this.cornerX2 = edgeY3;
                    this.bottomSnapX = edgeY3;
                    this.hasLeftLine = Boolean.TRUE;
                    this.hasSnapped = true;
                    if (this.snapEnabled2) {
                        float tolerance3 = threshold;
                        // Snap when the sticker is one scaled height above or below the edge line
                        if (transY - currentH >= edgeY3 - tolerance3 && transY - currentH <= edgeY3 + tolerance3) {
                            float snappedY = edgeY3 + currentH;
                            matrix.setTranslate(transX, snappedY);
                            matrix.postRotate(currentAngle2, transX, snappedY);
                            matrix.postScale(scaleXValue, scaleYValue, transX, snappedY);
                        } else if (transY + currentH >= edgeY3 - tolerance3 && transY + currentH <= tolerance3 + edgeY3) {
                            float snappedY = edgeY3 - currentH;
                            matrix.setTranslate(transX, snappedY);
                            matrix.postRotate(currentAngle2, transX, snappedY);
                            matrix.postScale(scaleXValue, scaleYValue, transX, snappedY);
                        }
                    }
                } else if (!isPointOnView(Math.round(fourthY), stickerPoint, targetView) && !this.hasSnapped) {
                    this.cornerX1 = 0.0f;
                    this.cornerX2 = 0.0f;
                    this.bottomEdgeHandle = 0.0f;
                    this.bottomSnapX = 0.0f;
                    this.hasLeftLine = Boolean.FALSE;
                }
                return;
            }
        }
        // Reached when there is no sticker, no matrix or an empty point array; every guide and the
        // snapped state are reset.
        this.cornerX1 = 0.0f;
        this.cornerX2 = 0.0f;
        this.bottomEdgeHandle = 0.0f;
        this.bottomSnapX = 0.0f;
        this.hasSnapped = false;
        this.hasLeftLine = Boolean.FALSE;
    }

    // Post bitmap placement for asynchronous loading
    public final void postBitmapPlacement(View view, Bitmap stickerBitmap, int mode, float x, float y, float width, float height, float rotation, float cornerX, float cornerY, double ratio, boolean enableShadow) {
        // The sizes are stored now, ahead of the placement task that runs on a later UI frame.
        this.baseWidth2 = width;
        this.baseHeight2 = height;
        post(new StickerPlacementTask(this, view, stickerBitmap, mode, x, y, width, height, rotation, cornerX, cornerY, ratio, enableShadow));
    }

    // Toggle the sticker's flipped flags without touching its matrix
    public final void flipStickerFlags(int flipStatus) {
        if (currentSticker == null) {
            return;
        }

        // Only the flags change; the matrix is left as it is.
        this.currentSticker.getCenterPoint(this.centerPoint);

        if ((flipStatus & 1) > 0) {
            ((Sticker2) currentSticker).setFlippedHorizontally(!currentSticker.isFlippedHorizontally());
        }
        if ((flipStatus & 2) > 0) {
            ((Sticker2) currentSticker).setFlippedVertically(!currentSticker.isFlippedVertically());
        }

        invalidate();
    }

    // Check if coordinate is near one of the sticker's corner x positions
    public final boolean isPointInsideSticker(float coordinate, float[] touchPoint, Sticker2 sticker) {
        if (touchPoint.length <= 0 || touchPoint.length > 16) {
            return false;
        }

        float firstX = touchPoint[0];
        float secondX = touchPoint[2];
        float thirdX = touchPoint[4];
        float fourthX = touchPoint[6];

        float currentAngle = sticker.getCurrentAngle();
        int roundedAngle = Math.round(currentAngle);

        // At right angles only the leftmost corner x is checked; at any other angle, nearness to
        // any of the four corner x values counts.
        if (roundedAngle == -0.0f || roundedAngle == -90.0f || roundedAngle == -180.0f || roundedAngle == 90.0f || roundedAngle == 180.0f) {
            int minFirstSecond = Math.min(Math.round(firstX), Math.round(secondX));
            int minThirdFourth = Math.min(Math.round(thirdX), Math.round(fourthX));
            float minimumX = Math.min(minFirstSecond, minThirdFourth);

            return coordinate >= minimumX - snapThreshold && coordinate <= minimumX + snapThreshold;
        }

        boolean nearFirst = coordinate >= Math.round(firstX) - snapThreshold && coordinate <= Math.round(firstX) + snapThreshold;
        boolean nearSecond = coordinate >= Math.round(secondX) - snapThreshold && coordinate <= Math.round(secondX) + snapThreshold;
        boolean nearThird = coordinate >= Math.round(thirdX) - snapThreshold && coordinate <= Math.round(thirdX) + snapThreshold;
        boolean nearFourth = coordinate >= Math.round(fourthX) - snapThreshold && coordinate <= Math.round(fourthX) + snapThreshold;

        return nearFirst || nearSecond || nearThird || nearFourth;
    }
}
