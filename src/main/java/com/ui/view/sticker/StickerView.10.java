package com.ui.view.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.WeakHashMap;
import unnamed.DrawableSticker;
import unnamed.EditorDefaults;
import unnamed.MatrixUtils;
import unnamed.Sticker;
import unnamed.StickerIcon;
import unnamed.StickerJson;
import unnamed.StickerUpdateTask2;
import unnamed.ViewHelper;
import unnamed.ViewMathUtils;

/**
 * @Description a custom FrameLayout that holds the stickers
 */
public class StickerView extends FrameLayout {

    public StickerIcon currentIcon;
    public float downX;
    public float mopRadius;
    public float downY;
    public int canvasWidth;
    public Sticker currentSticker;
    public boolean hasSelection;
    public float boundX0;
    public float boundY0;
    public float boundX1;
    public float boundY1;
    public float boundX2;
    public float boundY2;
    public float bottomLeftX;
    public float bottomLeftY;
    public float bottomRightX;
    public float bottomRightY;
    public float boundX5;
    public float boundY5;
    public float anchorX;
    public float anchorY;
    public float boundX7;
    public float boundY7;
    public float baseWidth2 = 0.0F;
    public float baseHeight2 = 0.0F;
    public boolean isDragging = false;
    public boolean isDragging2 = false;
    public boolean isLocked;
    public final ArrayList stickers;
    public final ArrayList icons;
    public final Paint borderPaint2;
    public final Paint clearPaint;
    public final Paint dashedPaint;
    public final Paint dashedHighlightPaint;
    public final Matrix matrix;
    public final float[] mappedPoints;
    public final float[] boundPoints;
    public boolean isDrawingEnabled;
    public boolean isBrushShown;
    public Paint glowPaint;
    public Paint alphaPaint;
    public int baseStrokeWidth;
    public int cornerPadding;
    public float brushCenterX;
    public float brushCenterY;
    public int mopRepeatMode;
    public int brushType;
    public int viewIndex;
    public boolean isSnapToShow;
    public float mopPreviewRadius;
    public boolean isSnapEnabled;
    public boolean isBoundsLocked;
    public boolean isSnapEnabled2;
    public boolean isConstrainToBounds;
    public final Paint borderPaint;
    public boolean isFlipLocked;
    public boolean dragging;
    public boolean isCenterSnapped;
    public boolean isBottomSnapped;
    public boolean flipping;
    public boolean isCenterVerticalSnapped;
    public boolean isCornerSnapped;
    public float insetWidth;
    public float insetHeight;
    public final int snapThreshold;
    public Boolean enabledFlag;
    public float downX2;
    public float downY2;
    public float minLeftX;
    public float initialAngle;
    public Boolean hasCenterLine;
    public float centerLineStartX;
    public float bottomSnapX;
    public float snapVertical;
    public float centerLineEndY;
    public Boolean hasBottomLine;
    public float bottomLineStartX;
    public float baseScale;
    public float bottomLineStartY;
    public float bottomHandle;
    public Boolean hasLeftLine;
    public float cornerX1;
    public float cornerY1;
    public float cornerX2;
    public float bottomEdgeHandle;
    public Boolean bottomHit;
    public float snapX;
    public float bottomEdgeEnd;
    public float diagonalLineStartY;
    public float diagonalLineEndY;
    public Boolean cornerHit;
    public float centerX1;
    public float centerY1;
    public float centerX2;
    public float centerY2;
    public boolean hasCenterGuide;
    public boolean isClickCandidate;
    public boolean drawAsync;
    public final PorterDuffXfermode clearXfermode;

    /**
     * Shows a vertical guide when one of the sticker's edges lines up with another view's edge,
     * and snaps the sticker's matrix onto that edge when snapping is enabled.
     */
    public final void snapToGuides(float[] boundPoints, float[] mappedPoints, View currentView) {
        float snapPlaceLeft = 0.0f;
        float snapPlaceRight = 0.0f;
        float snapPlaceCenter = 0.0f;
        float snapTop = 0.0f;

        Matrix m = matrix;
        // With no sticker, no matrix or empty point arrays, every guide coordinate is reset to 0
        // and both guide flags are cleared, so dispatchDraw draws no stale line.
        if (currentSticker == null || m == null || boundPoints.length <= 0 || mappedPoints.length <= 0) {
            centerLineStartX = snapPlaceLeft;
            this.snapVertical = snapTop;
            bottomSnapX = snapPlaceRight;
            this.centerLineEndY = snapPlaceCenter;
            hasCenterGuide = false;
            hasCenterLine = false;
            return;
        }

        float leftBoundX = boundPoints[0];
        float rightBoundX = boundPoints[2];
        float centerBoundX = boundPoints[4];
        float topBoundX = boundPoints[6];

        float[] num2 = new float[16];
        m.getValues(num2);

        // The matrix scale is recovered as the length of each matrix row, which stays correct
        // under rotation. For example, a 2x scale rotated 90 degrees gives values 0 and -2, and
        // sqrt(0 + 4) = 2.
        double scaleX = Math.pow(num2[0], 2.0);
        double skewX = Math.pow(num2[1], 2.0);
        float sparseViewScaleX = (float) Math.sqrt(scaleX + skewX);

        double skewY = Math.pow(num2[3], 2.0);
        double scaleY = Math.pow(num2[4], 2.0);
        float imageScaleY = (float) Math.sqrt(skewY + scaleY);

        float matrixOffsetX = getMatrixTranslateX(m);
        float matrixOffsetY = getMatrixTranslateY(m);

        float stickerWidth = currentSticker.getWidth();
        float sparseDiffW = currentSticker.getCurrentScaleX() * stickerWidth;

        float stickerHeight = currentSticker.getHeight();
        float sparseDiffH = currentSticker.getCurrentScaleY() * stickerHeight;

        float angle = currentSticker.getCurrentAngle();

        // The left, right and center candidates are tried in that order, and only the first one
        // near an edge drives the guide and the snap.
        if (isNearBoundEdge(Math.round(leftBoundX), mappedPoints, currentView)) {
            // The guide Y values are zeroed before the min and max comparisons, so the first
            // comparison always takes the fresh value. The guide therefore spans only the current
            // sticker's vertical extent.
            this.snapVertical = 0.0f;
            this.centerLineEndY = 0.0f;

            float minY = minBoundYUnchecked(boundPoints, mappedPoints);
            float maxY = maxBoundYUnchecked(boundPoints, mappedPoints);
            if (this.snapVertical == 0.0f) {
                this.snapVertical = minY;
            } else if (this.snapVertical > minY) {
                this.snapVertical = minY;
            }

            if (this.centerLineEndY == 0.0f) {
                this.centerLineEndY = maxY;
            } else if (this.centerLineEndY < maxY) {
                this.centerLineEndY = maxY;
            }

            float leftEdge = snapToEdge(Math.round(leftBoundX), currentView);
            centerLineStartX = leftEdge;
            bottomSnapX = leftEdge;
            hasCenterLine = true;
            hasCenterGuide = true;

            // Snapping rebuilds the matrix in place as translate, then rotate, then scale, all
            // about the new origin. Changing that order would move the sticker's pivot.
            if (isSnapEnabled2) {
                if (matrixOffsetX >= leftEdge - snapThreshold && matrixOffsetX <= leftEdge + snapThreshold) {
                    Matrix newMatrix = m;
                    newMatrix.setTranslate(leftEdge, matrixOffsetY);
                    newMatrix.postRotate(angle, leftEdge, matrixOffsetY);
                    newMatrix.postScale(sparseViewScaleX, imageScaleY, leftEdge, matrixOffsetY);
                }
            }
        } else if (isNearBoundEdge(Math.round(rightBoundX), mappedPoints, currentView)) {
            this.snapVertical = 0.0f;
            this.centerLineEndY = 0.0f;

            float minY = minBoundYUnchecked(boundPoints, mappedPoints);
            float maxY = maxBoundYUnchecked(boundPoints, mappedPoints);
            if (this.snapVertical == 0.0f) {
                this.snapVertical = minY;
            } else if (this.snapVertical > minY) {
                this.snapVertical = minY;
            }

            if (this.centerLineEndY == 0.0f) {
                this.centerLineEndY = maxY;
            } else if (this.centerLineEndY < maxY) {
                this.centerLineEndY = maxY;
            }

            float rightEdge = snapToEdge(Math.round(rightBoundX), currentView);
            centerLineStartX = rightEdge;
            bottomSnapX = rightEdge;
            hasCenterLine = true;
            hasCenterGuide = true;

            if (isSnapEnabled2) {
                // Two windows are checked. The first puts the far edge (origin plus scaled width)
                // on the guide; the second covers an origin that sits to the right of the guide by
                // one scaled width, as can happen after a flip or rotation.
                if (matrixOffsetX + sparseDiffW >= rightEdge - snapThreshold && matrixOffsetX + sparseDiffW <= rightEdge + snapThreshold) {
                    float snapX = rightEdge - sparseDiffW;

                    Matrix newMatrix = m;
                    newMatrix.setTranslate(snapX, matrixOffsetY);
                    newMatrix.postRotate(angle, snapX, matrixOffsetY);
                    newMatrix.postScale(sparseViewScaleX, imageScaleY, snapX, matrixOffsetY);
                } else if (matrixOffsetX - sparseDiffW >= rightEdge - snapThreshold && matrixOffsetX - sparseDiffW <= rightEdge + snapThreshold) {
                    float snapX = rightEdge + sparseDiffW;

                    Matrix newMatrix = m;
                    newMatrix.setTranslate(snapX, matrixOffsetY);
                    newMatrix.postRotate(angle, snapX, matrixOffsetY);
                    newMatrix.postScale(sparseViewScaleX, imageScaleY, snapX, matrixOffsetY);
                }
            }
        } else if (isNearBoundEdge(Math.round(centerBoundX), mappedPoints, currentView)) {
            this.snapVertical = 0.0f;
            this.centerLineEndY = 0.0f;

            float minY = minBoundYUnchecked(boundPoints, mappedPoints);
            float maxY = maxBoundYUnchecked(boundPoints, mappedPoints);
            if (this.snapVertical == 0.0f) {
                this.snapVertical = minY;
            } else if (this.snapVertical > minY) {
                this.snapVertical = minY;
            }

            if (this.centerLineEndY == 0.0f) {
                this.centerLineEndY = maxY;
            } else if (this.centerLineEndY < maxY) {
                this.centerLineEndY = maxY;
            }

            float centerEdge = snapToEdge(Math.round(centerBoundX), currentView);
            centerLineStartX = centerEdge;
            bottomSnapX = centerEdge;
            hasCenterLine = true;
            hasCenterGuide = true;

            if (isSnapEnabled2) {
                // This branch offsets by the scaled height rather than the scaled width, unlike
                // the right-edge branch.
                if (matrixOffsetX + sparseDiffH >= centerEdge - snapThreshold && matrixOffsetX + sparseDiffH <= centerEdge + snapThreshold) {
                    float snapX = centerEdge - sparseDiffH;

                    Matrix newMatrix = m;
                    newMatrix.setTranslate(snapX, matrixOffsetY);
                    newMatrix.postRotate(angle, snapX, matrixOffsetY);
                    newMatrix.postScale(sparseViewScaleX, imageScaleY, snapX, matrixOffsetY);
                } else if (matrixOffsetX - sparseDiffH >= centerEdge - snapThreshold && matrixOffsetX - sparseDiffH <= centerEdge + snapThreshold) {
                    float snapX = centerEdge + sparseDiffH;

                    Matrix newMatrix = m;
                    newMatrix.setTranslate(snapX, matrixOffsetY);
                    newMatrix.postRotate(angle, snapX, matrixOffsetY);
                    newMatrix.postScale(sparseViewScaleX, imageScaleY, snapX, matrixOffsetY);
                }
            }
        } else if (!hasCenterGuide) {
            centerLineStartX = snapPlaceLeft;
            this.snapVertical = snapTop;
            bottomSnapX = snapPlaceRight;
            this.centerLineEndY = snapPlaceCenter;
            hasCenterLine = false;
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // The width of the current canvas is published to EditorDefaults on every draw, so other
        // code reads the size of the last frame drawn.
        canvasWidth = canvas.getWidth();
        canvas.getHeight();
        EditorDefaults.canvasWidth = canvasWidth;

        // Stickers are drawn in list order, so later entries appear on top of earlier ones. Null
        // entries are skipped.
        for (int i = 0; i < stickers.size(); i++) {
            Sticker tempSticker = (Sticker) stickers.get(i);
            if (tempSticker != null) {
                tempSticker.draw(canvas);
            }
        }

        Paint bPaint;
        // The selection overlay is drawn only when a sticker is current and either drawAsync or
        // isClickCandidate is set.
        if (currentSticker != null && (drawAsync || isClickCandidate)) {
            currentSticker.getBoundPoints(this.boundPoints);
            currentSticker.getMappedPoints(this.mappedPoints, this.boundPoints);

            RectF extendedAreaRect = new RectF();
            MatrixUtils.computeBounds(extendedAreaRect, mappedPoints);
            boundX0 = mappedPoints[0];
            boundY0 = mappedPoints[1];
            boundX1 = mappedPoints[2];
            boundY1 = mappedPoints[3];
            boundX2 = mappedPoints[4];
            boundY2 = mappedPoints[5];
            bottomLeftX = mappedPoints[6];
            bottomLeftY = mappedPoints[7];
            bottomRightX = mappedPoints[8];
            bottomRightY = mappedPoints[9];
            boundX5 = mappedPoints[10];
            boundY5 = mappedPoints[11];
            anchorX = mappedPoints[12];
            anchorY = mappedPoints[13];
            boundX7 = mappedPoints[14];
            boundY7 = mappedPoints[15];
            if (this.isDragging) {
                // Rotation guides are drawn only near multiples of 45 degrees
                float sQuad = (float)((int)this.currentSticker.getCurrentAngle());
                if (sQuad < 0.0F) {
                    int calcYaw = (int)sQuad;
                    sQuad = (float)(360 - Math.abs(calcYaw));
                }

                float tlX = mappedPoints[0];
                float tlY = mappedPoints[1];
                float trX = mappedPoints[2];
                float trY = mappedPoints[3];
                float bllX = mappedPoints[4];
                float bllY = mappedPoints[5];
                float blrX = mappedPoints[6];
                float blrY = mappedPoints[7];
                float xT;
                float xB;
                float yR;
                float yL;
                // Each window spans plus or minus 5 degrees around a multiple of 45. Because the
                // angle was truncated, 5.9 counts as 5 and still shows the guide.
                if (sQuad >= 0.0F) {
                    if (sQuad <= 5.0F) {
                        // The two lines drawn are the sticker's midlines through its center. The
                        // 30 extends whichever endpoint axis the current rotation stretches, and 0
                        // leaves it unchanged.
                        xT = ViewMathUtils.offsetMidpointStart(tlX, bllX, 2.0F, 30.0F);
                        yL = ViewMathUtils.offsetMidpointStart(tlY, bllY, 2.0F, 0.0F);
                        xB = ViewMathUtils.offsetMidpointEnd(trX, blrX, 2.0F, 30.0F);
                        yR = ViewMathUtils.offsetMidpointEnd(trY, blrY, 2.0F, 0.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                        xT = ViewMathUtils.offsetMidpointStart(tlX, trX, 2.0F, 0.0F);
                        yL = ViewMathUtils.offsetMidpointStart(tlY, trY, 2.0F, 30.0F);
                        xB = ViewMathUtils.offsetMidpointEnd(bllX, blrX, 2.0F, 0.0F);
                        yR = ViewMathUtils.offsetMidpointEnd(bllY, blrY, 2.0F, 30.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                    } else if (sQuad >= 40.0F && sQuad <= 45.0F || sQuad <= 50.0F && sQuad >= 45.0F) {
                        xT = ViewMathUtils.offsetMidpointStart(tlX, bllX, 2.0F, 30.0F);
                        yL = ViewMathUtils.offsetMidpointStart(tlY, bllY, 2.0F, 30.0F);
                        xB = ViewMathUtils.offsetMidpointEnd(trX, blrX, 2.0F, 30.0F);
                        yR = ViewMathUtils.offsetMidpointEnd(trY, blrY, 2.0F, 30.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                        xT = ViewMathUtils.offsetMidpointEnd(tlX, trX, 2.0F, 30.0F);
                        yL = ViewMathUtils.offsetMidpointStart(tlY, trY, 2.0F, 30.0F);
                        xB = ViewMathUtils.offsetMidpointStart(bllX, blrX, 2.0F, 30.0F);
                        yR = ViewMathUtils.offsetMidpointEnd(bllY, blrY, 2.0F, 30.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                    } else if (sQuad >= 85.0F && sQuad <= 90.0F || sQuad <= 95.0F && sQuad >= 90.0F) {
                        xT = ViewMathUtils.offsetMidpointStart(tlX, bllX, 2.0F, 0.0F);
                        yL = ViewMathUtils.offsetMidpointStart(tlY, bllY, 2.0F, 30.0F);
                        xB = ViewMathUtils.offsetMidpointEnd(trX, blrX, 2.0F, 0.0F);
                        yR = ViewMathUtils.offsetMidpointEnd(trY, blrY, 2.0F, 30.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                        xT = ViewMathUtils.offsetMidpointEnd(tlX, trX, 2.0F, 30.0F);
                        yL = ViewMathUtils.offsetMidpointStart(tlY, trY, 2.0F, 0.0F);
                        xB = ViewMathUtils.offsetMidpointStart(bllX, blrX, 2.0F, 30.0F);
                        yR = ViewMathUtils.offsetMidpointEnd(bllY, blrY, 2.0F, 0.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                    } else if (sQuad >= 130.0F && sQuad <= 135.0F || sQuad <= 140.0F && sQuad >= 135.0F) {
                        xT = ViewMathUtils.offsetMidpointEnd(tlX, bllX, 2.0F, 30.0F);
                        yL = ViewMathUtils.offsetMidpointStart(tlY, bllY, 2.0F, 30.0F);
                        xB = ViewMathUtils.offsetMidpointStart(trX, blrX, 2.0F, 30.0F);
                        yR = ViewMathUtils.offsetMidpointEnd(trY, blrY, 2.0F, 30.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                        xT = ViewMathUtils.offsetMidpointEnd(tlX, trX, 2.0F, 30.0F);
                        yL = ViewMathUtils.offsetMidpointEnd(tlY, trY, 2.0F, 30.0F);
                        xB = ViewMathUtils.offsetMidpointStart(bllX, blrX, 2.0F, 30.0F);
                        yR = ViewMathUtils.offsetMidpointStart(bllY, blrY, 2.0F, 30.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                    } else if (sQuad >= 175.0F && sQuad <= 180.0F || sQuad <= 185.0F && sQuad >= 180.0F) {
                        xT = ViewMathUtils.offsetMidpointEnd(tlX, bllX, 2.0F, 30.0F);
                        yL = ViewMathUtils.offsetMidpointEnd(tlY, bllY, 2.0F, 0.0F);
                        xB = ViewMathUtils.offsetMidpointStart(trX, blrX, 2.0F, 30.0F);
                        yR = ViewMathUtils.offsetMidpointStart(trY, blrY, 2.0F, 0.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                        xT = ViewMathUtils.offsetMidpointEnd(tlX, trX, 2.0F, 0.0F);
                        yL = ViewMathUtils.offsetMidpointEnd(tlY, trY, 2.0F, 30.0F);
                        xB = ViewMathUtils.offsetMidpointStart(bllX, blrX, 2.0F, 0.0F);
                        yR = ViewMathUtils.offsetMidpointStart(bllY, blrY, 2.0F, 30.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                    } else if (sQuad >= 220.0F && sQuad <= 225.0F || sQuad <= 230.0F && sQuad >= 225.0F) {
                        xT = ViewMathUtils.offsetMidpointEnd(tlX, bllX, 2.0F, 30.0F);
                        yL = ViewMathUtils.offsetMidpointEnd(tlY, bllY, 2.0F, 30.0F);
                        xB = ViewMathUtils.offsetMidpointStart(trX, blrX, 2.0F, 30.0F);
                        yR = ViewMathUtils.offsetMidpointStart(trY, blrY, 2.0F, 30.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                        xT = ViewMathUtils.offsetMidpointStart(tlX, trX, 2.0F, 30.0F);
                        yL = ViewMathUtils.offsetMidpointEnd(tlY, trY, 2.0F, 30.0F);
                        xB = ViewMathUtils.offsetMidpointEnd(bllX, blrX, 2.0F, 30.0F);
                        yR = ViewMathUtils.offsetMidpointStart(bllY, blrY, 2.0F, 30.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                    } else if (sQuad >= 265.0F && sQuad <= 270.0F || sQuad <= 275.0F && sQuad >= 270.0F) {
                        xT = ViewMathUtils.offsetMidpointEnd(tlX, bllX, 2.0F, 0.0F);
                        yL = ViewMathUtils.offsetMidpointEnd(tlY, bllY, 2.0F, 30.0F);
                        xB = ViewMathUtils.offsetMidpointStart(trX, blrX, 2.0F, 0.0F);
                        yR = ViewMathUtils.offsetMidpointStart(trY, blrY, 2.0F, 30.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                        xT = ViewMathUtils.offsetMidpointStart(tlX, trX, 2.0F, 30.0F);
                        yL = ViewMathUtils.offsetMidpointEnd(tlY, trY, 2.0F, 0.0F);
                        xB = ViewMathUtils.offsetMidpointEnd(bllX, blrX, 2.0F, 30.0F);
                        yR = ViewMathUtils.offsetMidpointStart(bllY, blrY, 2.0F, 0.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                    } else if (sQuad >= 310.0F && sQuad <= 315.0F || sQuad <= 320.0F && sQuad >= 315.0F) {
                        xT = ViewMathUtils.offsetMidpointStart(tlX, bllX, 2.0F, 30.0F);
                        yL = ViewMathUtils.offsetMidpointEnd(tlY, bllY, 2.0F, 30.0F);
                        xB = ViewMathUtils.offsetMidpointEnd(trX, blrX, 2.0F, 30.0F);
                        yR = ViewMathUtils.offsetMidpointStart(trY, blrY, 2.0F, 30.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                        xT = ViewMathUtils.offsetMidpointStart(tlX, trX, 2.0F, 30.0F);
                        yL = ViewMathUtils.offsetMidpointStart(tlY, trY, 2.0F, 30.0F);
                        xB = ViewMathUtils.offsetMidpointEnd(bllX, blrX, 2.0F, 30.0F);
                        yR = ViewMathUtils.offsetMidpointEnd(bllY, blrY, 2.0F, 30.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                    } else if (sQuad >= 355.0F && sQuad <= 360.0F) {
                        xT = ViewMathUtils.offsetMidpointStart(tlX, bllX, 2.0F, 30.0F);
                        yL = ViewMathUtils.offsetMidpointStart(tlY, bllY, 2.0F, 0.0F);
                        xB = ViewMathUtils.offsetMidpointEnd(trX, blrX, 2.0F, 30.0F);
                        yR = ViewMathUtils.offsetMidpointEnd(trY, blrY, 2.0F, 0.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                        xT = ViewMathUtils.offsetMidpointStart(tlX, trX, 2.0F, 0.0F);
                        yL = ViewMathUtils.offsetMidpointStart(tlY, trY, 2.0F, 30.0F);
                        xB = ViewMathUtils.offsetMidpointEnd(bllX, blrX, 2.0F, 0.0F);
                        yR = ViewMathUtils.offsetMidpointEnd(bllY, blrY, 2.0F, 30.0F);
                        canvas.drawLine(xT, yL, xB, yR, this.dashedPaint);
                    }
                }
            }

            // Alpha 100 dims the border while locked or during an active drag. Full 255 is used
            // only for a click candidate that is not being dragged. If neither locked nor
            // drawAsync applies, the previous alpha is kept.
            if (borderPaint2 != null) {
                if (isLocked) {
                    borderPaint2.setAlpha(100);
                } else if (drawAsync) {
                    if (isClickCandidate && !this.isDragging2) {
                        borderPaint2.setAlpha(255);
                    } else {
                        borderPaint2.setAlpha(100);
                    }
                }

                // The four lines join the first four mapped corners in the order 0-1, 0-2, 1-3 and
                // 3-2, which forms the rectangle outline.
                canvas.drawLine(boundX0, boundY0, boundX1, boundY1, borderPaint2);
                canvas.drawLine(boundX0, boundY0, boundX2, boundY2, borderPaint2);
                canvas.drawLine(boundX1, boundY1, bottomLeftX, bottomLeftY, borderPaint2);
                canvas.drawLine(bottomLeftX, bottomLeftY, boundX2, boundY2, borderPaint2);
            }

            if (isDragging2 && (isSnapEnabled || isBoundsLocked || isConstrainToBounds )) {
                if (isBoundsLocked) {
                    // These flags are boxed Booleans, so an unset (null) value throws when unboxed
                    // here.
                    if (enabledFlag) {
                        canvas.drawLine(downX2, minLeftX, downY2, initialAngle, dashedHighlightPaint);
                    }

                    if (hasBottomLine) {
                        canvas.drawLine(bottomLineStartX, bottomLineStartY, baseScale, bottomHandle, dashedHighlightPaint);
                    }

                    if (hasCenterLine) {
                        canvas.drawLine(centerLineStartX, snapVertical, bottomSnapX, centerLineEndY, dashedHighlightPaint);
                    }

                    if (hasLeftLine) {
                        canvas.drawLine(cornerX1, cornerX2, cornerY1, bottomEdgeHandle, dashedHighlightPaint);
                    }

                    if (bottomHit ) {
                        canvas.drawLine(snapX, diagonalLineStartY, bottomEdgeEnd, diagonalLineEndY, dashedHighlightPaint);
                    }

                    if (cornerHit ) {
                        canvas.drawLine(centerX1, centerX2, centerY1, centerY2, dashedHighlightPaint);
                    }
                }

                if (isSnapEnabled) {
                    if (isFlipLocked) {
                        // Each flag draws one canvas edge or one centerline, showing which view
                        // boundary the sticker currently touches.
                        canvas.drawLine(0.0F, 0.0F, 0.0F, getHeight(), this.borderPaint);
                    }

                    if (dragging) {
                        canvas.drawLine(0.0F, 0.0F, (float)getWidth(), 0.0F, this.borderPaint);
                    }

                    if (isCenterSnapped) {
                        canvas.drawLine((float)getWidth(), 0.0F, (float)getWidth(), (float)getHeight(), this.borderPaint);
                    }

                    if (isBottomSnapped) {
                        canvas.drawLine(0.0F, (float)getHeight(), (float)getWidth(), (float)getHeight(), this.borderPaint);
                    }

                    if (flipping) {
                        canvas.drawLine((float)(getWidth() / 2), 0.0F, (float)(getWidth() / 2), (float)getHeight(), this.clearPaint);
                    }

                    if (isCenterVerticalSnapped) {
                        canvas.drawLine(0.0F, (float)(getHeight() / 2), (float)getWidth(), (float)(getHeight() / 2), this.clearPaint);
                    }
                }

                if (isConstrainToBounds) {
                    // Safe-area frame inset by 10% of the smaller side
                    insetWidth = (float)(getWidth() * 10) / 100.0F;
                    float insetVal = (float)(getHeight() * 10) / 100.0F;
                    insetHeight = insetVal;
                    if (this.isCornerSnapped) {
                        if (!(this.insetWidth > insetVal)) {
                            insetVal = this.insetWidth;
                        }

                        float paddingW = insetVal;
                        float paddingH = insetVal;
                        canvas.drawLine(paddingW, paddingH, (float)getWidth() - paddingW, paddingH, this.clearPaint);
                        canvas.drawLine(paddingW, paddingH, paddingW, (float)getHeight() - paddingH, this.clearPaint);
                        canvas.drawLine(paddingW, (float)getHeight() - paddingH, (float)getWidth() - paddingW, (float)getHeight() - paddingH, this.clearPaint);
                        canvas.drawLine((float)getWidth() - paddingW, paddingH, (float)getWidth() - paddingW, (float)getHeight() - paddingH, this.clearPaint);
                    }
                }
            }

            // When locked, only currentIcon is drawn. Otherwise all icons are drawn, but only for
            // a click candidate that is not being dragged. Neither case applies while the sticker
            // is inactive.
            if (isLocked && !isStickerInactive()) {
                drawSticker(canvas, currentIcon);
            } else if (!isDragging2 && isClickCandidate && !isStickerInactive()) {
                int i = 0;

                while (true) {
                    if (i >= icons.size()) {
                        break;
                    }

                    drawSticker(canvas, (StickerIcon) icons.get(i));
                    ++i;
                }
            }

            finishDrawing();
        }

        if (isDrawingEnabled && isBrushShown) {
            bPaint = alphaPaint;
            bPaint.setStrokeWidth(cornerPadding);
            // The brush ring is drawn with its stroke centered on the radius, so subtracting half
            // the stroke keeps the outer edge at half of baseStrokeWidth. For example, a stroke of
            // 40 with padding 4 gives a radius of 18. The stroke width is then set back to half of
            // baseStrokeWidth for the next use.
            canvas.drawCircle(brushCenterX, brushCenterY, (float)baseStrokeWidth / 2.0F - (float)cornerPadding / 2.0F, bPaint);
            bPaint.setStrokeWidth(baseStrokeWidth / 2.0f);
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // The down position is recorded before children receive the event, so it is set even when
        // a child consumes the touch.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Adds the sticker right away when the view is laid out, otherwise once layout has happened.
     */
    public final void addStickerAfterLayout(DrawableSticker sticker, StickerJson stickerJson, int index, float positionX, float positionY, float width, float height, float scale, double angle, boolean flag) {
        // The base size is stored right away, so it is current even when the add is deferred until
        // after layout.
        baseWidth2 = width;
        baseHeight2 = height;
        WeakHashMap viewMap = ViewHelper.viewMap;
        // Before layout the view has no size to place the sticker against, so the add is posted to
        // run after the next layout pass.
        if (isLaidOut()) {
            this.addSticker2(sticker, stickerJson, index, positionX, positionY, width, height, angle);
        } else {
            this.post(new StickerUpdateTask2(this, sticker, stickerJson, index, positionX, positionY, width, height, scale, angle, flag, 2));
        }
    }

    public final float findSnapEdge(Sticker sticker, float y1) {
        // With no mapped points the method returns 0, the same value as "no edge found" on the
        // threshold path, so callers cannot tell the two cases apart.
        if (sticker.getMappedBoundPoints() == null) {
            return 0.0f;
        } else {
            float[] bounds = sticker.getMappedBoundPoints();
            float maxY = bounds[1];
            float minY = bounds[3];
            float snapEdge = bounds[5];
            float bottomAnchor = bounds[7];
            float rotation = Math.round(sticker.getCurrentAngle());
            int edgeThreshold = snapThreshold;

            // Only at rotations other than 0, ±90 and 180 (after rounding) are the four corner Y
            // values tested one by one. Y1 must fall within snapThreshold of a rounded corner, and
            // the first match in the order [1], [3], [5], [7] wins; with no match the result is 0.
            if (rotation != -0.0F && rotation != -90.0F && rotation != -180.0F && rotation != 90.0F && rotation != 180.0F) {
                if (y1 >= Math.round(maxY) - edgeThreshold && y1 <= Math.round(maxY) + edgeThreshold) {
                    return Math.round(maxY);
                } else if (y1 >= Math.round(minY) - edgeThreshold && y1 <= Math.round(minY) + edgeThreshold) {
                    return Math.round(minY);
                } else if (y1 >= Math.round(snapEdge) - edgeThreshold && y1 <= Math.round(snapEdge) + edgeThreshold) {
                    return Math.round(snapEdge);
                } else {
                    return y1 >= Math.round(bottomAnchor) - edgeThreshold && y1 <= Math.round(bottomAnchor) + edgeThreshold ? Math.round(bottomAnchor) : 0.0F;
                }
            } else {
                // At right-angle rotations the corners collapse onto axis-aligned edges, so the
                // largest rounded Y of the four is returned without any threshold test. Y1 is
                // ignored on this path.
                float topEdge = Math.max(
                        Math.max(Math.round(maxY), Math.round(minY)),
                        Math.max(Math.round(snapEdge), Math.round(bottomAnchor))
                );

                return topEdge;
            }
        }
    }

    public final boolean isNearBoundEdge(float position, float[] boundPts, View view) {
        boolean isNear = false;

        // Arrays that are empty or longer than 16 entries return false without being read. A
        // non-empty array still needs at least 7 entries, because indices 0, 2, 4 and 6 are read.
        if (boundPts.length > 0 && boundPts.length <= 16) {
            float p1 = boundPts[0];
            float p2 = boundPts[2];
            float p3 = boundPts[4];
            float p4 = boundPts[6];
            // Rotation is taken from the passed view, not from the sticker, so the branch follows
            // how that view is turned.
            float rotation = Math.round(view.getRotation());
            int threshold = snapThreshold;

            // At right-angle view rotations only the largest rounded X of the four corners counts.
            // For example, corners 10, 40, 10 and 40 with a threshold of 5 give a hit for
            // positions 35 through 45.
            if (rotation == -0.0F || rotation == -90.0F || rotation == -180.0F || rotation == 90.0F || rotation == 180.0F) {
                float maxY = Math.max(
                        Math.max(Math.round(p1), Math.round(p2)),
                        Math.max(Math.round(p3), Math.round(p4))
                );
                isNear = (position >= maxY - threshold) && (position <= maxY + threshold);
            } else {
                // At any other rotation a hit on any of the four corners counts. Each corner value
                // is rounded before the plus-or-minus threshold window is applied.
                isNear = (position >= Math.round(p1) - threshold && position <= Math.round(p1) + threshold) ||
                        (position >= Math.round(p2) - threshold && position <= Math.round(p2) + threshold) ||
                        (position >= Math.round(p3) - threshold && position <= Math.round(p3) + threshold) ||
                        (position >= Math.round(p4) - threshold && position <= Math.round(p4) + threshold);
            }
        }

        return isNear;
    }
}
