package com.ui.view.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import unnamed.Sticker;

public class StickerView extends FrameLayout {

    public float leftX;
    public float topY;
    public Sticker currentSticker;
    public boolean hasSelection;
    public float rightX;
    public float bottomY;
    public float oldRotation = 0.0F;
    public boolean isDragging = false;
    public final ArrayList<Sticker> stickers;
    public final Matrix stickerMatrix;
    public Canvas drawCanvas;
    public Bitmap drawBitmap;
    public Paint paint;
    public float downX;
    public int currentMode;
    public boolean hasGuided;
    public float maxScale;
    public float baseWidth;
    public float dragStep;
    public boolean snapEnabled;
    public final int snapThreshold;
    public Boolean enabledFlag;
    public float downX2;
    public float downY;
    public float minLeftX;
    public float initialAngle;
    public Boolean hasCenterLine;
    public float centerLineStartX;
    public float bottomSnapX;
    public float snapVertical;
    public float centerLineEndY;
    public Boolean hasBottomLine;
    public float baseSpacingX;
    public float baseScale;
    public float bottomLineStartY;
    public float bottomHandle;
    public Boolean hasLeftLine;
    public float cornerX1;
    public float cornerY1;
    public float cornerX2;
    public float bottomEdgeHandle;
    public boolean hasGuide;
    public boolean hasCenterGuide;
    public boolean bottomFound;
    public boolean hasSnapped;
    public boolean hasGuideX;
    public boolean hasCenterGuideX;
    public final PorterDuffXfermode xfermode;

    // Snaps the current sticker's matrix to the edges of the other visible stickers and editor views,
    // and updates the guide line state used for drawing.
    public final void updateSnapToStickers(float[] currentStickerBoundPoints) {
        // Returns with no changes when there is no sticker list, the list is empty, or the point
        // array is empty or longer than 16. In that case every guide flag and line coordinate
        // keeps its value from the previous call, so guides drawn for an earlier move stay
        // visible.
        if (stickers == null || stickers.size() <= 0 || currentStickerBoundPoints.length <= 0 ||
                currentStickerBoundPoints.length > 16) {
            return;
        }

        // These six flags are cleared once per call, not once per sticker. After one sticker in
        // the loop sets a flag, the "no match" reset branches for later stickers are blocked,
        // because they test !hasGuide, !bottomFound, !hasCenterGuide or !hasSnapped. Without this,
        // the last sticker checked could erase a guide found on an earlier one.
        hasGuide = false;
        hasCenterGuide = false;
        bottomFound = false;
        hasSnapped = false;
        hasGuideX = false;
        hasCenterGuideX = false;

        // This is the snap tolerance in both directions. With snapThreshold 10 and a snap edge at
        // 100, any translation from 90 to 110 inclusive is pulled onto 100.
        float snapThr = snapThreshold;

        // Each visible sticker other than currentSticker is checked in list order. A later sticker
        // can overwrite the snap coordinates and the matrix that an earlier one produced.
        for (Sticker sticker : stickers) {
            // The current sticker is compared by reference so that it never snaps to itself.
            if (sticker != null && sticker.isStickerVisible() && currentSticker != null && currentSticker != sticker) {

                if (sticker.getMappedBoundPoints() != null) {

                    float[] currentBoundPoints = sticker.getMappedBoundPoints();

                    // This first pass matches the current sticker's corner x values against the
                    // other sticker, using isPointInsideSticker. It fills downX2, downY, minLeftX
                    // and initialAngle for the guide line and sets hasGuide.
                    if (currentSticker != null && stickerMatrix != null && currentBoundPoints != null && currentStickerBoundPoints.length > 0 && currentBoundPoints.length > 0) {

                        // get the each bound point location
                        float leftTopPointX = currentStickerBoundPoints[0];
                        float rightTopPointX = currentStickerBoundPoints[1 * 2];
                        float leftBottomPointX = currentStickerBoundPoints[2 * 2];
                        float rightBottomPointX = currentStickerBoundPoints[3 * 2];

                        // get the matrix metrics and transform elements
                        float[] matrixValues = new float[16];
                        // getValues writes only the first 9 entries. The layout is scaleX, skewX,
                        // transX, skewY, scaleY, transY and three perspective values, so the other
                        // 7 entries of this 16-element array stay 0.
                        stickerMatrix.getValues(matrixValues);
                        // This is the length of the first row of the matrix, which gives the x
                        // scale even when the sticker is rotated. For scale 2 rotated 90 degrees,
                        // entries 0 and 1 are 0 and -2, and sqrt(0 + 4) gives 2.
                        float leftTopScaleX = (float) Math.sqrt(Math.pow(matrixValues[0], 2) + Math.pow(matrixValues[1], 2));
                        // Same as above for the second row (entries 3 and 4). This gives the y
                        // scale, which is then passed to postScale as its y factor.
                        float leftBottomScaleX = (float) Math.sqrt(Math.pow(matrixValues[3], 2) + Math.pow(matrixValues[4], 2));
                        float transX = getMatrixTranslateX(stickerMatrix);
                        float transY = getMatrixTranslateY(stickerMatrix);
                        // The size in view pixels is the intrinsic size times the sticker's own
                        // scale. For example, width 50 at scale 1.5 gives imgScaledWidth 75. The
                        // snap offsets below shift the translation by this amount.
                        float width = currentSticker.getWidth();
                        float imgScaledWidth = width * currentSticker.getCurrentScaleX();
                        float height = currentSticker.getHeight();
                        float imgScaledHeight = height * currentSticker.getCurrentScaleY();
                        float currentAngle = currentSticker.getCurrentAngle();

                        // The corner x values are tried in a fixed order: left-top, right-top,
                        // then left-bottom. Only the first match snaps, because the branches are
                        // an else-if chain.
                        if (isPointInsideSticker(Math.round(leftTopPointX), currentBoundPoints, sticker)) {
                            // Both fields are zeroed just before the comparisons below, so each
                            // one ends up equal to the new bound unless that bound is itself 0.
                            minLeftX = 0; // metrics reset
                            initialAngle = 0; // metrics reset
                            float minBound = minBoundYUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            float maxBound = maxBoundYUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            if (minLeftX == 0) {
                                minLeftX = minBound;
                            } else if (minLeftX > minBound) {
                                minLeftX = minBound;
                            }
                            if (initialAngle == 0) {
                                initialAngle = maxBound;
                            } else if (initialAngle < maxBound) {
                                initialAngle = maxBound;
                            }

                            // The snapped x is stored in two fields, which become the start and
                            // end x of a vertical guide line.
                            float snapValueX = getSnappedEdge(sticker, Math.round(leftTopPointX));
                            downX2 = snapValueX;
                            downY = snapValueX;
                            // enabledFlag and hasGuide together tell the drawing code that this
                            // guide is present for the current move.
                            enabledFlag = Boolean.TRUE;
                            hasGuide = true;
                            // Only the guide is recorded when snapEnabled is false. The matrix is
                            // changed only when snapping is on.
                            if (snapEnabled) {
                                // The left-top corner is the matrix origin, so the translation is
                                // compared directly with the snap edge.
                                if (transX >= snapValueX - snapThr && transX <= snapThr + snapValueX) {
                                    // The order matters here: translate first, then rotate and
                                    // scale about the translated point. That point stays fixed, so
                                    // the origin lands exactly on the snap coordinate and keeps
                                    // the same angle and scale as before. Changing the pivot would
                                    // move the corner off the edge.
                                    stickerMatrix.setTranslate(snapValueX, transY);
                                    stickerMatrix.postRotate(currentAngle, snapValueX, transY);
                                    stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, snapValueX, transY);
                                }
                            }
                        } else if (isPointInsideSticker(Math.round(rightTopPointX), currentBoundPoints, sticker)) {
                            minLeftX = 0; // metrics reset
                            initialAngle = 0; // metrics reset
                            float minBound = minBoundYUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            float maxBound = maxBoundYUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            if (minLeftX == 0) {
                                minLeftX = minBound;
                            } else if (minLeftX > minBound) {
                                minLeftX = minBound;
                            }
                            if (initialAngle == 0) {
                                initialAngle = maxBound;
                            } else if (initialAngle < maxBound) {
                                initialAngle = maxBound;
                            }

                            float snapValueX = getSnappedEdge(sticker, Math.round(rightTopPointX));
                            downX2 = snapValueX;
                            downY = snapValueX;
                            enabledFlag = Boolean.TRUE;
                            hasGuide = true;
                            if (snapEnabled) {
                                // For the right-top corner, the edge one width to the left of the
                                // translation is tested first. Example: with width 50 and an edge
                                // at 200, transX 255 gives 205, which is inside 190..210, so the
                                // translation becomes 250.
                                float leftEdge = transX - imgScaledWidth;
                                float snapMin = snapValueX - snapThr;
                                if (leftEdge >= snapMin && leftEdge <= snapValueX + snapThr) {
                                    float snappedX = snapValueX + imgScaledWidth;
                                    stickerMatrix.setTranslate(snappedX, transY);
                                    stickerMatrix.postRotate(currentAngle, snappedX, transY);
                                    stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, snappedX, transY);
                                } else {
                                    // This is tried only when the left-side test fails. The
                                    // translation plus the width is tested and pulled back by the
                                    // width. With width 50 and an edge at 200, transX 145 becomes
                                    // 150.
                                    float rightEdge = transX + imgScaledWidth;
                                    if (rightEdge >= snapMin && rightEdge <= snapThr + snapValueX) {
                                        float snappedX = snapValueX - imgScaledWidth;
                                        stickerMatrix.setTranslate(snappedX, transY);
                                        stickerMatrix.postRotate(currentAngle, snappedX, transY);
                                        stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, snappedX, transY);
                                    }
                                }
                            }
                        } else if (isPointInsideSticker(Math.round(leftBottomPointX), currentBoundPoints, sticker)) {
                            minLeftX = 0; // metrics reset
                            initialAngle = 0; // metrics reset
                            float minBound = minBoundYUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            float maxBound = maxBoundYUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            if (minLeftX == 0) {
                                minLeftX = minBound;
                            } else if (minLeftX > minBound) {
                                minLeftX = minBound;
                            }
                            if (initialAngle == 0) {
                                initialAngle = maxBound;
                            } else if (initialAngle < maxBound) {
                                initialAngle = maxBound;
                            }

                            float snapValueX = getSnappedEdge(sticker, Math.round(leftBottomPointX));
                            downX2 = snapValueX;
                            downY = snapValueX;
                            enabledFlag = Boolean.TRUE;
                            hasGuide = true;
                            if (snapEnabled) {
                                // The left-bottom corner uses the scaled height instead of the
                                // width as its offset along x.
                                float leftEdge = transX - imgScaledHeight;
                                float snapMin = snapValueX - snapThr;
                                if (leftEdge >= snapMin && leftEdge <= snapValueX + snapThr) {
                                    float snappedX = snapValueX + imgScaledHeight;
                                    stickerMatrix.setTranslate(snappedX, transY);
                                    stickerMatrix.postRotate(currentAngle, snappedX, transY);
                                    stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, snappedX, transY);
                                } else {
                                    float rightEdge = transX + imgScaledHeight;
                                    if (rightEdge >= snapMin && rightEdge <= snapThr + snapValueX) {
                                        float snappedX = snapValueX - imgScaledHeight;
                                        stickerMatrix.setTranslate(snappedX, transY);
                                        stickerMatrix.postRotate(currentAngle, snappedX, transY);
                                        stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, snappedX, transY);
                                    }
                                }
                            }
                        } else if (!isPointInsideSticker(Math.round(rightBottomPointX), currentBoundPoints, sticker) && !hasGuide) {
                            // Reset the found mapped points of snap line of other stickers for guide line
                            minLeftX = 0; // metrics reset
                            initialAngle = 0; // metrics reset
                            downX2 = 0;
                            downY = 0;
                            enabledFlag = Boolean.FALSE;
                        }
                    } else {
                        // When the bound points are missing, hasGuide itself is also cleared here.
                        // This lets a later sticker's "no match" branch reset the guide fields.
                        minLeftX = 0;
                        initialAngle = 0;
                        downX2 = 0;
                        downY = 0;
                        hasGuide = false;
                        enabledFlag = Boolean.FALSE;
                    }

                    // This second pass does the same for corner y values using isTouchOnSticker.
                    // It fills the bottom guide fields, bottomLineStartY and bottomHandle, and
                    // sets bottomFound.
                    if (currentSticker != null && stickerMatrix != null && currentBoundPoints != null && currentStickerBoundPoints.length > 0 && currentBoundPoints.length > 0) {

                        // get the each bound point location
                        float leftTopPointY = currentStickerBoundPoints[1];
                        float rightTopPointY = currentStickerBoundPoints[3];
                        float leftBottomPointY = currentStickerBoundPoints[(2 * 2) + 1];
                        float rightBottomPointY = currentStickerBoundPoints[(3 * 2) + 1];

                        // get the matrix metrics and transform elements
                        float[] matrixValues = new float[16];
                        stickerMatrix.getValues(matrixValues);
                        float leftTopScaleX = (float) Math.sqrt(Math.pow(matrixValues[0], 2) + Math.pow(matrixValues[1], 2));
                        float leftBottomScaleX = (float) Math.sqrt(Math.pow(matrixValues[3], 2) + Math.pow(matrixValues[4], 2));
                        float transX = getMatrixTranslateX(stickerMatrix);
                        float transY = getMatrixTranslateY(stickerMatrix);
                        float width = currentSticker.getWidth();
                        float imgScaledWidth = width * currentSticker.getCurrentScaleX();
                        float height = currentSticker.getHeight();
                        float imgScaledHeight = height * currentSticker.getCurrentScaleY();
                        float currentAngle = currentSticker.getCurrentAngle();

                        // The y corners are tried in the order left-top, right-top, left-bottom.
                        // Snapping moves only the y translation and keeps transX.
                        if (isTouchOnSticker(Math.round(leftTopPointY), currentBoundPoints, sticker)) {
                            baseSpacingX = 0; // metrics reset
                            baseScale = 0; // metrics reset
                            float minBound = minBoundCorner(currentStickerBoundPoints, currentBoundPoints);
                            float maxBound = maxBoundXUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            if (baseSpacingX == 0) {
                                baseSpacingX = minBound;
                            } else if (baseSpacingX > minBound) {
                                baseSpacingX = minBound;
                            }
                            if (baseScale == 0) {
                                baseScale = maxBound;
                            } else if (baseScale < maxBound) {
                                baseScale = maxBound;
                            }

                            float snapValueY = getSnappedEdgeY(sticker, Math.round(leftTopPointY));
                            bottomLineStartY = snapValueY;
                            bottomHandle = snapValueY;
                            hasBottomLine = Boolean.TRUE;
                            bottomFound = true;
                            if (snapEnabled) {
                                // With snapThreshold 10 and an edge at 300, a transY from 290 to
                                // 310 snaps to 300.
                                if (transY >= snapValueY - snapThr && transY <= snapThr + snapValueY) {
                                    stickerMatrix.setTranslate(transX, snapValueY);
                                    stickerMatrix.postRotate(currentAngle, transX, snapValueY);
                                    stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, transX, snapValueY);
                                }
                            }
                        } else if (isTouchOnSticker(Math.round(rightTopPointY), currentBoundPoints, sticker)) {
                            baseSpacingX = 0; // metrics reset
                            baseScale = 0; // metrics reset
                            float minBound = minBoundCorner(currentStickerBoundPoints, currentBoundPoints);
                            float maxBound = maxBoundXUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            if (baseSpacingX == 0) {
                                baseSpacingX = minBound;
                            } else if (baseSpacingX > minBound) {
                                baseSpacingX = minBound;
                            }
                            if (baseScale == 0) {
                                baseScale = maxBound;
                            } else if (baseScale < maxBound) {
                                baseScale = maxBound;
                            }

                            float snapValueY = getSnappedEdgeY(sticker, Math.round(rightTopPointY));
                            bottomLineStartY = snapValueY;
                            bottomHandle = snapValueY;
                            hasBottomLine = Boolean.TRUE;
                            bottomFound = true;
                            if (snapEnabled) {
                                // The right-top y test offsets by the scaled width, matching the x
                                // pass. The top-side offset is tried before the bottom-side one.
                                float topEdge = transY - imgScaledWidth;
                                float snapMin = snapValueY - snapThr;
                                if (topEdge >= snapMin && topEdge <= snapValueY + snapThr) {
                                    float snappedY = snapValueY + imgScaledWidth;
                                    stickerMatrix.setTranslate(transX, snappedY);
                                    stickerMatrix.postRotate(currentAngle, transX, snappedY);
                                    stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, transX, snappedY);
                                } else {
                                    float bottomEdge = transY + imgScaledWidth;
                                    if (bottomEdge >= snapMin && bottomEdge <= snapThr + snapValueY) {
                                        float snappedY = snapValueY - imgScaledWidth;
                                        stickerMatrix.setTranslate(transX, snappedY);
                                        stickerMatrix.postRotate(currentAngle, transX, snappedY);
                                        stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, transX, snappedY);
                                    }
                                }
                            }
                        } else if (isTouchOnSticker(Math.round(leftBottomPointY), currentBoundPoints, sticker)) {
                            baseSpacingX = 0; // metrics reset
                            baseScale = 0; // metrics reset
                            float minBound = minBoundCorner(currentStickerBoundPoints, currentBoundPoints);
                            float maxBound = maxBoundXUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            if (baseSpacingX == 0) {
                                baseSpacingX = minBound;
                            } else if (baseSpacingX > minBound) {
                                baseSpacingX = minBound;
                            }
                            if (baseScale == 0) {
                                baseScale = maxBound;
                            } else if (baseScale < maxBound) {
                                baseScale = maxBound;
                            }

                            float snapValueY = getSnappedEdgeY(sticker, Math.round(leftBottomPointY));
                            bottomLineStartY = snapValueY;
                            bottomHandle = snapValueY;
                            hasBottomLine = Boolean.TRUE;
                            bottomFound = true;
                            if (snapEnabled) {
                                // The left-bottom y test offsets by the scaled height.
                                float topEdge = transY - imgScaledHeight;
                                float snapMin = snapValueY - snapThr;
                                if (topEdge >= snapMin && topEdge <= snapValueY + snapThr) {
                                    float snappedY = snapValueY + imgScaledHeight;
                                    stickerMatrix.setTranslate(transX, snappedY);
                                    stickerMatrix.postRotate(currentAngle, transX, snappedY);
                                    stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, transX, snappedY);
                                } else {
                                    float bottomEdge = transY + imgScaledHeight;
                                    if (bottomEdge >= snapMin && bottomEdge <= snapThr + snapValueY) {
                                        float snappedY = snapValueY - imgScaledHeight;
                                        stickerMatrix.setTranslate(transX, snappedY);
                                        stickerMatrix.postRotate(currentAngle, transX, snappedY);
                                        stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, transX, snappedY);
                                    }
                                }
                            }
                        } else if (!isTouchOnSticker(Math.round(rightBottomPointY), currentBoundPoints, sticker) && !bottomFound) {
                            // Reset the found mapped points of snap line of other stickers for guide line
                            baseSpacingX = 0; // metrics reset
                            bottomLineStartY = 0; // metrics reset
                            baseScale = 0; // metrics reset
                            bottomHandle = 0; // metrics reset
                            hasBottomLine = Boolean.FALSE; // metrics reset
                        }

                    } else {
                        // bottomFound is cleared here as well, so a later sticker's reset branch
                        // is able to run.
                        baseSpacingX = 0; // metrics reset
                        bottomLineStartY = 0; // metrics reset
                        baseScale = 0; // metrics reset
                        bottomHandle = 0; // metrics reset
                        bottomFound = false;
                        hasBottomLine = Boolean.FALSE; // metrics reset
                    }

                    // This third pass uses isEdgeAlignedX and getSnappedLineX. It fills the centre
                    // guide fields (centerLineStartX, bottomSnapX, snapVertical, centerLineEndY)
                    // and sets hasCenterGuide.
                    if (currentSticker != null && stickerMatrix != null && currentBoundPoints != null && currentStickerBoundPoints.length > 0 && currentBoundPoints.length > 0) {

                        // get the each bound point location
                        float leftTopPointX = currentStickerBoundPoints[0];
                        float rightTopPointX = currentStickerBoundPoints[1 * 2];
                        float leftBottomPointX = currentStickerBoundPoints[2 * 2];
                        float rightBottomPointX = currentStickerBoundPoints[3 * 2];

                        // get the matrix metrics and transform elements
                        float[] matrixValues = new float[16];
                        stickerMatrix.getValues(matrixValues);
                        float leftTopScaleX = (float) Math.sqrt(Math.pow(matrixValues[0], 2) + Math.pow(matrixValues[1], 2));
                        float leftBottomScaleX = (float) Math.sqrt(Math.pow(matrixValues[3], 2) + Math.pow(matrixValues[4], 2));
                        float transX = getMatrixTranslateX(stickerMatrix);
                        float transY = getMatrixTranslateY(stickerMatrix);
                        float width = currentSticker.getWidth();
                        float imgScaledWidth = width * currentSticker.getCurrentScaleX();
                        float height = currentSticker.getHeight();
                        float imgScaledHeight = height * currentSticker.getCurrentScaleY();
                        float currentAngle = currentSticker.getCurrentAngle();

                        if (isEdgeAlignedX(Math.round(leftTopPointX), currentBoundPoints, sticker)) {
                            snapVertical = 0; // metrics reset
                            centerLineEndY = 0; // metrics reset
                            float minBound = minBoundYUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            float maxBound = maxBoundYUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            if (snapVertical == 0) {
                                snapVertical = minBound;
                            } else if (snapVertical > minBound) {
                                snapVertical = minBound;
                            }
                            if (centerLineEndY == 0) {
                                centerLineEndY = maxBound;
                            } else if (centerLineEndY < maxBound) {
                                centerLineEndY = maxBound;
                            }

                            // The snap target here comes from getSnappedLineX, not getSnappedEdge,
                            // so this pass can line up to a different line on the same sticker.
                            float snapValueX = getSnappedLineX(sticker, Math.round(leftTopPointX));
                            centerLineStartX = snapValueX;
                            bottomSnapX = snapValueX;
                            hasCenterLine = Boolean.TRUE;
                            hasCenterGuide = true;
                            if (snapEnabled) {
                                if (transX >= snapValueX - snapThr && transX <= snapThr + snapValueX) {
                                    stickerMatrix.setTranslate(snapValueX, transY);
                                    stickerMatrix.postRotate(currentAngle, snapValueX, transY);
                                    stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, snapValueX, transY);
                                }
                            }
                        } else if (isEdgeAlignedX(Math.round(rightTopPointX), currentBoundPoints, sticker)) {
                            snapVertical = 0; // metrics reset
                            centerLineEndY = 0; // metrics reset
                            float minBound = minBoundYUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            float maxBound = maxBoundYUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            if (snapVertical == 0) {
                                snapVertical = minBound;
                            } else if (snapVertical > minBound) {
                                snapVertical = minBound;
                            }
                            if (centerLineEndY == 0) {
                                centerLineEndY = maxBound;
                            } else if (centerLineEndY < maxBound) {
                                centerLineEndY = maxBound;
                            }

                            float snapValueX = getSnappedLineX(sticker, Math.round(rightTopPointX));
                            centerLineStartX = snapValueX;
                            bottomSnapX = snapValueX;
                            hasCenterLine = Boolean.TRUE;
                            hasCenterGuide = true;
                            if (snapEnabled) {
                                // The order is the reverse of the first pass: the right side
                                // (translation plus width) is tried before the left side.
                                float rightEdge = transX + imgScaledWidth;
                                float snapMin = snapValueX - snapThr;
                                if (rightEdge >= snapMin && rightEdge <= snapValueX + snapThr) {
                                    float snappedX = snapValueX - imgScaledWidth;
                                    stickerMatrix.setTranslate(snappedX, transY);
                                    stickerMatrix.postRotate(currentAngle, snappedX, transY);
                                    stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, snappedX, transY);
                                } else {
                                    float leftEdge = transX - imgScaledWidth;
                                    if (leftEdge >= snapMin && leftEdge <= snapThr + snapValueX) {
                                        float snappedX = snapValueX + imgScaledWidth;
                                        stickerMatrix.setTranslate(snappedX, transY);
                                        stickerMatrix.postRotate(currentAngle, snappedX, transY);
                                        stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, snappedX, transY);
                                    }
                                }
                            }
                        } else if (isEdgeAlignedX(Math.round(leftBottomPointX), currentBoundPoints, sticker)) {
                            snapVertical = 0; // metrics reset
                            centerLineEndY = 0; // metrics reset
                            float minBound = minBoundYUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            float maxBound = maxBoundYUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            if (snapVertical == 0) {
                                snapVertical = minBound;
                            } else if (snapVertical > minBound) {
                                snapVertical = minBound;
                            }
                            if (centerLineEndY == 0) {
                                centerLineEndY = maxBound;
                            } else if (centerLineEndY < maxBound) {
                                centerLineEndY = maxBound;
                            }

                            float snapValueX = getSnappedLineX(sticker, Math.round(leftBottomPointX));
                            centerLineStartX = snapValueX;
                            bottomSnapX = snapValueX;
                            hasCenterLine = Boolean.TRUE;
                            hasCenterGuide = true;
                            if (snapEnabled) {
                                // The left-bottom corner again uses the scaled height, with the
                                // right side tried first.
                                float rightEdge = transX + imgScaledHeight;
                                float snapMin = snapValueX - snapThr;
                                if (rightEdge >= snapMin && rightEdge <= snapValueX + snapThr) {
                                    float snappedX = snapValueX - imgScaledHeight;
                                    stickerMatrix.setTranslate(snappedX, transY);
                                    stickerMatrix.postRotate(currentAngle, snappedX, transY);
                                    stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, snappedX, transY);
                                } else {
                                    float leftEdge = transX - imgScaledHeight;
                                    if (leftEdge >= snapMin && leftEdge <= snapThr + snapValueX) {
                                        float snappedX = snapValueX + imgScaledHeight;
                                        stickerMatrix.setTranslate(snappedX, transY);
                                        stickerMatrix.postRotate(currentAngle, snappedX, transY);
                                        stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, snappedX, transY);
                                    }
                                }
                            }
                        } else if (!hasCenterGuide) {
                            // Reset the found mapped points of snap line of other stickers for guide line
                            centerLineStartX = 0; // metrics reset
                            snapVertical = 0; // metrics reset
                            bottomSnapX = 0; // metrics reset
                            centerLineEndY = 0; // metrics reset
                            hasCenterLine = Boolean.FALSE; // metrics reset
                        }

                    } else {
                        centerLineStartX = 0; // metrics reset
                        snapVertical = 0; // metrics reset
                        bottomSnapX = 0; // metrics reset
                        centerLineEndY = 0; // metrics reset
                        // Clearing hasCenterGuide here lets later stickers reset the centre line.
                        hasCenterGuide = false;
                        hasCenterLine = Boolean.FALSE; // metrics reset
                    }

                    // This fourth pass uses isPointOnSticker and getSnappedLineY. It fills
                    // cornerX1, cornerY1, cornerX2 and bottomEdgeHandle and sets hasSnapped.
                    if (currentSticker != null && stickerMatrix != null && currentBoundPoints != null && currentStickerBoundPoints.length > 0 && currentBoundPoints.length > 0) {

                        // get the each bound point location
                        float leftTopPointY = currentStickerBoundPoints[1];
                        float rightTopPointY = currentStickerBoundPoints[3];
                        float leftBottomPointY = currentStickerBoundPoints[(2 * 2) + 1];
                        float rightBottomPointY = currentStickerBoundPoints[(3 * 2) + 1];

                        // get the matrix metrics and transform elements
                        float[] matrixValues = new float[16];
                        stickerMatrix.getValues(matrixValues);
                        float leftTopScaleX = (float) Math.sqrt(Math.pow(matrixValues[0], 2) + Math.pow(matrixValues[1], 2));
                        float leftBottomScaleX = (float) Math.sqrt(Math.pow(matrixValues[3], 2) + Math.pow(matrixValues[4], 2));
                        float transX = getMatrixTranslateX(stickerMatrix);
                        float transY = getMatrixTranslateY(stickerMatrix);
                        float width = currentSticker.getWidth();
                        float imgScaledWidth = width * currentSticker.getCurrentScaleX();
                        float height = currentSticker.getHeight();
                        float imgScaledHeight = height * currentSticker.getCurrentScaleY();
                        float currentAngle = currentSticker.getCurrentAngle();

                        if (isPointOnSticker(Math.round(leftTopPointY), currentBoundPoints, sticker)) {
                            cornerX1 = 0; // metrics reset
                            cornerY1 = 0; // metrics reset
                            float minBound = minBoundCorner(currentStickerBoundPoints, currentBoundPoints);
                            float maxBound = maxBoundXUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            if (cornerX1 == 0) {
                                cornerX1 = minBound;
                            } else if (cornerX1 > minBound) {
                                cornerX1 = minBound;
                            }
                            if (cornerY1 == 0) {
                                cornerY1 = maxBound;
                            } else if (cornerY1 < maxBound) {
                                cornerY1 = maxBound;
                            }

                            // cornerX2 and bottomEdgeHandle both receive the snapped y, despite
                            // their names.
                            float snapValueY = getSnappedLineY(sticker, Math.round(leftTopPointY));
                            cornerX2 = snapValueY;
                            bottomEdgeHandle = snapValueY;
                            hasLeftLine = Boolean.TRUE;
                            hasSnapped = true;
                            if (snapEnabled) {
                                // Only the y translation moves, and it is rebuilt around (transX,
                                // snapValueY) so the angle and scale are kept.
                                if (transY >= snapValueY - snapThr && transY <= snapThr + snapValueY) {
                                    stickerMatrix.setTranslate(transX, snapValueY);
                                    stickerMatrix.postRotate(currentAngle, transX, snapValueY);
                                    stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, transX, snapValueY);
                                }
                            }
                        } else if (isPointOnSticker(Math.round(rightTopPointY), currentBoundPoints, sticker)) {
                            cornerX1 = 0; // metrics reset
                            cornerY1 = 0; // metrics reset
                            float minBound = minBoundCorner(currentStickerBoundPoints, currentBoundPoints);
                            float maxBound = maxBoundXUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            if (cornerX1 == 0) {
                                cornerX1 = minBound;
                            } else if (cornerX1 > minBound) {
                                cornerX1 = minBound;
                            }
                            if (cornerY1 == 0) {
                                cornerY1 = maxBound;
                            } else if (cornerY1 < maxBound) {
                                cornerY1 = maxBound;
                            }

                            float snapValueY = getSnappedLineY(sticker, Math.round(rightTopPointY));
                            cornerX2 = snapValueY;
                            bottomEdgeHandle = snapValueY;
                            hasLeftLine = Boolean.TRUE;
                            hasSnapped = true;
                            if (snapEnabled) {
                                // The right-top corner is offset by the scaled width, with the top
                                // side tried first.
                                float topEdge = transY - imgScaledWidth;
                                float snapMin = snapValueY - snapThr;
                                if (topEdge >= snapMin && topEdge <= snapValueY + snapThr) {
                                    float snappedY = snapValueY + imgScaledWidth;
                                    stickerMatrix.setTranslate(transX, snappedY);
                                    stickerMatrix.postRotate(currentAngle, transX, snappedY);
                                    stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, transX, snappedY);
                                } else {
                                    float bottomEdge = transY + imgScaledWidth;
                                    if (bottomEdge >= snapMin && bottomEdge <= snapThr + snapValueY) {
                                        float snappedY = snapValueY - imgScaledWidth;
                                        stickerMatrix.setTranslate(transX, snappedY);
                                        stickerMatrix.postRotate(currentAngle, transX, snappedY);
                                        stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, transX, snappedY);
                                    }
                                }
                            }
                        } else if (isPointOnSticker(Math.round(leftBottomPointY), currentBoundPoints, sticker)) {
                            cornerX1 = 0; // metrics reset
                            cornerY1 = 0; // metrics reset
                            float minBound = minBoundCorner(currentStickerBoundPoints, currentBoundPoints);
                            float maxBound = maxBoundXUnchecked(currentStickerBoundPoints, currentBoundPoints);
                            if (cornerX1 == 0) {
                                cornerX1 = minBound;
                            } else if (cornerX1 > minBound) {
                                cornerX1 = minBound;
                            }
                            if (cornerY1 == 0) {
                                cornerY1 = maxBound;
                            } else if (cornerY1 < maxBound) {
                                cornerY1 = maxBound;
                            }

                            float snapValueY = getSnappedLineY(sticker, Math.round(leftBottomPointY));
                            cornerX2 = snapValueY;
                            bottomEdgeHandle = snapValueY;
                            hasLeftLine = Boolean.TRUE;
                            hasSnapped = true;
                            if (snapEnabled) {
                                // The left-bottom corner is offset by the scaled height.
                                float topEdge = transY - imgScaledHeight;
                                float snapMin = snapValueY - snapThr;
                                if (topEdge >= snapMin && topEdge <= snapValueY + snapThr) {
                                    float snappedY = snapValueY + imgScaledHeight;
                                    stickerMatrix.setTranslate(transX, snappedY);
                                    stickerMatrix.postRotate(currentAngle, transX, snappedY);
                                    stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, transX, snappedY);
                                } else {
                                    float bottomEdge = transY + imgScaledHeight;
                                    if (bottomEdge >= snapMin && bottomEdge <= snapThr + snapValueY) {
                                        float snappedY = snapValueY - imgScaledHeight;
                                        stickerMatrix.setTranslate(transX, snappedY);
                                        stickerMatrix.postRotate(currentAngle, transX, snappedY);
                                        stickerMatrix.postScale(leftTopScaleX, leftBottomScaleX, transX, snappedY);
                                    }
                                }
                            }
                        } else if (!isPointOnSticker(Math.round(rightBottomPointY), currentBoundPoints, sticker) && !hasSnapped) {
                            // Reset the found mapped points of snap line of other stickers for guide line
                            cornerX1 = 0; // metrics reset
                            cornerX2 = 0; // metrics reset
                            cornerY1 = 0; // metrics reset
                            bottomEdgeHandle = 0; // metrics reset
                            hasLeftLine = Boolean.FALSE; // metrics reset
                        }

                    } else {
                        cornerX1 = 0; // metrics reset
                        cornerX2 = 0; // metrics reset
                        cornerY1 = 0; // metrics reset
                        bottomEdgeHandle = 0; // metrics reset
                        // hasSnapped is cleared so later stickers can reset these fields.
                        hasSnapped = false;
                        hasLeftLine = Boolean.FALSE; // metrics reset
                    }

                    // These two calls run for every visible sticker after the four passes, so they
                    // see stickerMatrix as the passes above left it.
                    snapHorizontally(currentStickerBoundPoints, currentBoundPoints, sticker);
                    snapVertically(currentStickerBoundPoints, currentBoundPoints, sticker);
                }
            }
        }

        // After the stickers, the same input points are checked against each non-null overlay view
        // from the editor reference. Views are skipped when no sticker is selected.
        if (getEditorReference() != null && getEditorReference().overlayViews != null && getEditorReference().overlayViews.size() > 0) {
            getEditorReference().overlayViews.size();
            for (View oView : getEditorReference().overlayViews) {
                if (oView != null) {
                    mapViewPoints(oView);
                    if (currentSticker != null) {
                        // The view's corners are mapped into the same coordinate space as the
                        // sticker points before they are compared.
                        float[] currentBoundPoints = mapViewPoints(oView);
                        Arrays.toString(currentBoundPoints);
                        Arrays.toString(currentStickerBoundPoints);
                        // The six view checks run in this order on the same input array.
                        // Reordering them changes which one writes the matrix and guide fields
                        // last.
                        snapToGuides(currentStickerBoundPoints, currentBoundPoints, oView);
                        alignToGuides(currentStickerBoundPoints, currentBoundPoints, oView);
                        updateMatrixSnap(currentStickerBoundPoints, currentBoundPoints, oView);
                        applySnap(currentStickerBoundPoints, currentBoundPoints, oView);
                        alignToViewBounds(currentStickerBoundPoints, currentBoundPoints, oView);
                        snapToViewBounds(currentStickerBoundPoints, currentBoundPoints, oView);
                    }
                }
            }
        }
    }

}
