package com.ui.view.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.widget.FrameLayout;

import java.util.ArrayList;
import unnamed.Sticker;

public class StickerView extends FrameLayout {

    public float snapMinX;
    public float snapMinY;
    public float snapMaxX;
    public float initialWidth;
    public Sticker currentSticker;
    public boolean hasSelection;
    public float downX1;
    public float downY1;
    public float baseHeight2 = 0.0f;
    public final ArrayList<Sticker> stickers;
    public final Matrix stickerMatrix;
    public Canvas maskCanvas;
    public Bitmap maskBitmap2;
    public Bitmap flipBitmap;
    public float maxScale;
    public int anchorEdgeX;
    public float baseWidth;
    public float baseHeight;
    public boolean touchActive;
    public float brushCenterX;
    public float brushCenterY;
    public float drawStartY;
    public float dragStep;
    public float downX4;
    public Boolean enabledFlag;
    public float downY2;
    public float downX2;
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
    public Boolean cornerHit;
    public float snapX;
    public float bottomEdgeEnd;
    public float diagonalLineStartY;
    public float diagonalLineEndY;
    public Boolean hasEdgeLine;
    public float centerX1;
    public float centerY1;
    public float centerX2;
    public float centerY2;
    public boolean hasGuideX;
    public boolean hasCenterGuide;
    public boolean hasGuide;
    public boolean hasTopGuide;
    public boolean hasDiagonalGuide;
    public boolean hasCornerGuide;

    // Compares the given points of the current sticker with every other visible sticker
    // and records which alignment guides are hit and where they are drawn.
    public final void updateTouchState(float[] sticker) {
        // An empty list or an out-of-range array returns before the flags below are cleared, so
        // guides from the previous call stay set and stay drawn.
        if (stickers == null || !(stickers.size() > 0) || !(sticker.length > 0) || !(sticker.length <= 16))
            return;
        // The six has* flags are cleared once per call, not once per sticker. This lets a guide
        // found against an earlier sticker survive later stickers that miss, because each miss
        // branch checks the flag before clearing the line fields.
        hasGuideX = false;
        hasCenterGuide = false;
        hasGuide = false;
        hasTopGuide = false;
        hasDiagonalGuide = false;
        hasCornerGuide = false;

        // Stickers are visited in list order and each one may overwrite the line fields. When
        // several stickers match, the last matching sticker decides where a guide is drawn.
        for (Sticker sticker1 : stickers) {
            if (!(sticker1 != null && sticker1.isStickerVisible()))
                continue;
            // The dragged sticker is never compared with itself. If currentSticker is null, every
            // sticker is skipped and only the flag reset above takes effect.
            if (currentSticker == null || currentSticker == sticker1)
                continue;

            if (sticker1.getMappedBoundPoints() != null) {
                final float[] newBoundPoints = sticker1.getMappedBoundPoints();
                // currentSticker and newBoundPoints are already non-null here, so this else branch
                // runs only when stickerMatrix is null or the bound array is empty. That branch
                // also clears hasGuideX, which drops a hit from an earlier sticker.
                if (!(currentSticker == null || stickerMatrix == null || newBoundPoints == null
                        || !(sticker.length > 0) || !(newBoundPoints.length > 0))) {
                    // This check reads only even indices 0, 2, 4 and 6 of the point array. The
                    // second check reads odd indices 1, 3, 5 and 7.
                    final float stickerLeftX = sticker[0];
                    final float stickerRightX = sticker[2];
                    final float stickerTopY = sticker[4];
                    final float stickerBottomY = sticker[6];

                    // The points are rounded to whole pixels before the hit test. The first point
                    // that hits wins, and later points are not tested for this sticker.
                    if (isPointInsideSticker(Math.round(stickerLeftX), newBoundPoints, sticker1)) {
                        // The field is zeroed so the ternary on the next lines always takes the
                        // fresh bound. Zero works as an "unset" marker, so the min/max merge never
                        // keeps an older value. For example, with minBoundY 40 and maxBoundY 220,
                        // the line spans 40 to 220.
                        minLeftX = 0;
                        initialAngle = 0;
                        float minBoundY = minBoundYUnchecked(sticker, newBoundPoints);
                        float maxBoundY = maxBoundYUnchecked(sticker, newBoundPoints);
                        minLeftX = (minLeftX == 0) ? minBoundY : (minLeftX > minBoundY) ? minBoundY : minLeftX;
                        initialAngle = (initialAngle == 0) ? maxBoundY : (initialAngle < maxBoundY) ? maxBoundY : initialAngle;
                        // Both fields get the same snapped coordinate, so the guide's start and
                        // end share one position on this axis.
                        downX2 = downY2 = getSnappedEdge(sticker1, Math.round(stickerLeftX));
                        enabledFlag = Boolean.TRUE;
                        hasGuideX = true;
                    } else if (isPointInsideSticker(Math.round(stickerRightX), newBoundPoints, sticker1)) {
                        minLeftX = 0;
                        initialAngle = 0;
                        float minBoundY = minBoundYUnchecked(sticker, newBoundPoints);
                        float maxBoundY = maxBoundYUnchecked(sticker, newBoundPoints);
                        minLeftX = (minLeftX == 0) ? minBoundY : (minLeftX > minBoundY) ? minBoundY : minLeftX;
                        initialAngle = (initialAngle == 0) ? maxBoundY : (initialAngle < maxBoundY) ? maxBoundY : initialAngle;
                        downX2 = downY2 = getSnappedEdge(sticker1, Math.round(stickerRightX));
                        enabledFlag = Boolean.TRUE;
                        hasGuideX = true;
                    } else if (isPointInsideSticker(Math.round(stickerTopY), newBoundPoints, sticker1)) {
                        minLeftX = 0;
                        initialAngle = 0;
                        float minBoundY = minBoundYUnchecked(sticker, newBoundPoints);
                        float maxBoundY = maxBoundYUnchecked(sticker, newBoundPoints);
                        minLeftX = (minLeftX == 0) ? minBoundY : (minLeftX > minBoundY) ? minBoundY : minLeftX;
                        initialAngle = (initialAngle == 0) ? maxBoundY : (initialAngle < maxBoundY) ? maxBoundY : initialAngle;
                        downX2 = downY2 = getSnappedEdge(sticker1, Math.round(stickerTopY));
                        enabledFlag = Boolean.TRUE;
                        hasGuideX = true;
                    } else if (!isPointInsideSticker(Math.round(stickerBottomY), newBoundPoints, sticker1)) {
                        if (!hasGuideX) {
                            minLeftX = 0;
                            initialAngle = 0;
                            downY2 = 0;
                            downX2 = 0;
                            enabledFlag = Boolean.FALSE;
                        }
                    }
                } else {
                    minLeftX = 0;
                    initialAngle = 0;
                    downY2 = 0;
                    downX2 = 0;
                    hasGuideX = false;
                    enabledFlag = Boolean.FALSE;
                }

                // This check uses isTouchOnSticker with odd indices and X-style bounds from
                // minBoundCorner and maxBoundXUnchecked. Its result goes to the bottom-line fields
                // and hasGuide.
                if (!(currentSticker == null || stickerMatrix == null || newBoundPoints == null
                        || !(sticker.length > 0) || !(newBoundPoints.length > 0))) {
                    final float stickerLeftX = sticker[1];
                    final float stickerRightX = sticker[3];
                    final float stickerTopY = sticker[5];
                    final float stickerBottomY = sticker[7];

                    if (isTouchOnSticker(Math.round(stickerLeftX), newBoundPoints, sticker1)) {
                        // This is zeroed for the same reason as above, so the ternary always picks
                        // minBoundX and maxBoundX.
                        bottomLineStartX = 0;
                        baseScale = 0;
                        float minBoundX = minBoundCorner(sticker, newBoundPoints);
                        float maxBoundX = maxBoundXUnchecked(sticker, newBoundPoints);
                        bottomLineStartX = (bottomLineStartX == 0) ? minBoundX : (bottomLineStartX > minBoundX) ? minBoundX : bottomLineStartX;
                        baseScale = (baseScale == 0) ? maxBoundX : (baseScale < maxBoundX) ? maxBoundX : baseScale;
                        // bottomHandle and bottomLineStartY always hold the same value after a
                        // hit.
                        bottomHandle = bottomLineStartY = getSnapEdgeY(sticker1, Math.round(stickerLeftX));
                        hasBottomLine = Boolean.TRUE;
                        hasGuide = true;
                    } else if (isTouchOnSticker(Math.round(stickerRightX), newBoundPoints, sticker1)) {
                        bottomLineStartX = 0;
                        baseScale = 0;
                        float minBoundX = minBoundCorner(sticker, newBoundPoints);
                        float maxBoundX = maxBoundXUnchecked(sticker, newBoundPoints);
                        bottomLineStartX = (bottomLineStartX == 0) ? minBoundX : (bottomLineStartX > minBoundX) ? minBoundX : bottomLineStartX;
                        baseScale = (baseScale == 0) ? maxBoundX : (baseScale < maxBoundX) ? maxBoundX : baseScale;
                        bottomHandle = bottomLineStartY = getSnapEdgeY(sticker1, Math.round(stickerRightX));
                        hasBottomLine = Boolean.TRUE;
                        hasGuide = true;
                    } else if (isTouchOnSticker(Math.round(stickerTopY), newBoundPoints, sticker1)) {
                        bottomLineStartX = 0;
                        baseScale = 0;
                        float minBoundX = minBoundCorner(sticker, newBoundPoints);
                        float maxBoundX = maxBoundXUnchecked(sticker, newBoundPoints);
                        bottomLineStartX = (bottomLineStartX == 0) ? minBoundX : (bottomLineStartX > minBoundX) ? minBoundX : bottomLineStartX;
                        baseScale = (baseScale == 0) ? maxBoundX : (baseScale < maxBoundX) ? maxBoundX : baseScale;
                        bottomHandle = bottomLineStartY = getSnapEdgeY(sticker1, Math.round(stickerTopY));
                        hasBottomLine = Boolean.TRUE;
                        hasGuide = true;
                    } else if (!isTouchOnSticker(Math.round(stickerBottomY), newBoundPoints, sticker1)) {
                        if (!hasGuide) {
                            bottomLineStartX = 0;
                            bottomLineStartY = 0;
                            baseScale = 0;
                            bottomHandle = 0;
                            hasBottomLine = Boolean.FALSE;
                        }
                    }
                } else {
                    bottomLineStartX = 0;
                    bottomLineStartY = 0;
                    baseScale = 0;
                    bottomHandle = 0;
                    hasGuide = false;
                    hasBottomLine = Boolean.FALSE;
                }


                // This check again uses even indices, tested with isNearStickerEdgeY. Its result
                // goes to the center-line fields and hasCenterGuide.
                if (!(currentSticker == null || stickerMatrix == null || newBoundPoints == null
                        || !(sticker.length > 0) || !(newBoundPoints.length > 0))) {
                    final float stickerLeftX = sticker[0];
                    final float stickerRightX = sticker[2];
                    final float stickerTopY = sticker[4];
                    final float stickerBottomY = sticker[6];

                    if (isNearStickerEdgeY(Math.round(stickerLeftX), newBoundPoints, sticker1)) {
                        snapVertical = 0;
                        centerLineEndY = 0;
                        float minBoundY = minBoundYUnchecked(sticker, newBoundPoints);
                        float maxBoundY = maxBoundYUnchecked(sticker, newBoundPoints);
                        snapVertical = (snapVertical == 0) ? minBoundY : (snapVertical > minBoundY) ? minBoundY : snapVertical;
                        centerLineEndY = (centerLineEndY == 0) ? maxBoundY : (centerLineEndY < maxBoundY) ? maxBoundY : centerLineEndY;
                        // bottomSnapX and centerLineStartX always share the snapped value after a
                        // hit.
                        bottomSnapX = centerLineStartX = getSnapEdgeX(sticker1, Math.round(stickerLeftX));
                        hasCenterLine = Boolean.TRUE;
                        hasCenterGuide = true;
                    } else if (isNearStickerEdgeY(Math.round(stickerRightX), newBoundPoints, sticker1)) {
                        snapVertical = 0;
                        centerLineEndY = 0;
                        float minBoundY = minBoundYUnchecked(sticker, newBoundPoints);
                        float maxBoundY = maxBoundYUnchecked(sticker, newBoundPoints);
                        snapVertical = (snapVertical == 0) ? minBoundY : (snapVertical > minBoundY) ? minBoundY : snapVertical;
                        centerLineEndY = (centerLineEndY == 0) ? maxBoundY : (centerLineEndY < maxBoundY) ? maxBoundY : centerLineEndY;
                        bottomSnapX = centerLineStartX = getSnapEdgeX(sticker1, Math.round(stickerRightX));
                        hasCenterLine = Boolean.TRUE;
                        hasCenterGuide = true;
                    } else if (isNearStickerEdgeY(Math.round(stickerTopY), newBoundPoints, sticker1)) {
                        snapVertical = 0;
                        centerLineEndY = 0;
                        float minBoundY = minBoundYUnchecked(sticker, newBoundPoints);
                        float maxBoundY = maxBoundYUnchecked(sticker, newBoundPoints);
                        snapVertical = (snapVertical == 0) ? minBoundY : (snapVertical > minBoundY) ? minBoundY : snapVertical;
                        centerLineEndY = (centerLineEndY == 0) ? maxBoundY : (centerLineEndY < maxBoundY) ? maxBoundY : centerLineEndY;
                        bottomSnapX = centerLineStartX = getSnapEdgeX(sticker1, Math.round(stickerTopY));
                        hasCenterLine = Boolean.TRUE;
                        hasCenterGuide = true;
                    } else if (!hasCenterGuide) {
                        centerLineStartX = 0;
                        snapVertical = 0;
                        bottomSnapX = 0;
                        centerLineEndY = 0;
                        hasCenterLine = Boolean.FALSE;
                    }
                } else {
                    centerLineStartX = 0;
                    snapVertical = 0;
                    bottomSnapX = 0;
                    centerLineEndY = 0;
                    hasCenterGuide = false;
                    hasCenterLine = Boolean.FALSE;
                }


                // This check again uses odd indices, tested with findSnapEdge. Its result goes to
                // the corner fields, hasLeftLine and hasTopGuide.
                if (!(currentSticker == null || stickerMatrix == null || newBoundPoints == null
                        || !(sticker.length > 0) || !(newBoundPoints.length > 0))) {
                    final float stickerLeftX = sticker[1];
                    final float stickerRightX = sticker[3];
                    final float stickerTopY = sticker[5];
                    final float stickerBottomY = sticker[7];

                    if (findSnapEdge(Math.round(stickerLeftX), newBoundPoints, sticker1)) {
                        cornerX1 = 0;
                        cornerY1 = 0;
                        float minBoundX = minBoundCorner(sticker, newBoundPoints);
                        float maxBoundX = maxBoundXUnchecked(sticker, newBoundPoints);
                        // cornerY1 receives the max bound, not a Y value. Both fields were just
                        // zeroed, so they always take the fresh min and max.
                        cornerX1 = (cornerX1 == 0) ? minBoundX : (cornerX1 > minBoundX) ? minBoundX : cornerX1;
                        cornerY1 = (cornerY1 == 0) ? maxBoundX : (cornerY1 < maxBoundX) ? maxBoundX : cornerY1;
                        // bottomEdgeHandle and cornerX2 always share the boundary coordinate after
                        // a hit.
                        bottomEdgeHandle = cornerX2 = getBoundaryCoordinate(sticker1, Math.round(stickerLeftX));
                        hasLeftLine = Boolean.TRUE;
                        hasTopGuide = true;
                    } else if (findSnapEdge(Math.round(stickerRightX), newBoundPoints, sticker1)) {
                        cornerX1 = 0;
                        cornerY1 = 0;
                        float minBoundX = minBoundCorner(sticker, newBoundPoints);
                        float maxBoundX = maxBoundXUnchecked(sticker, newBoundPoints);
                        cornerX1 = (cornerX1 == 0) ? minBoundX : (cornerX1 > minBoundX) ? minBoundX : cornerX1;
                        cornerY1 = (cornerY1 == 0) ? maxBoundX : (cornerY1 < maxBoundX) ? maxBoundX : cornerY1;
                        bottomEdgeHandle = cornerX2 = getBoundaryCoordinate(sticker1, Math.round(stickerRightX));
                        hasLeftLine = Boolean.TRUE;
                        hasTopGuide = true;
                    } else if (findSnapEdge(Math.round(stickerTopY), newBoundPoints, sticker1)) {
                        cornerX1 = 0;
                        cornerY1 = 0;
                        float minBoundX = minBoundCorner(sticker, newBoundPoints);
                        float maxBoundX = maxBoundXUnchecked(sticker, newBoundPoints);
                        cornerX1 = (cornerX1 == 0) ? minBoundX : (cornerX1 > minBoundX) ? minBoundX : cornerX1;
                        cornerY1 = (cornerY1 == 0) ? maxBoundX : (cornerY1 < maxBoundX) ? maxBoundX : cornerY1;
                        bottomEdgeHandle = cornerX2 = getBoundaryCoordinate(sticker1, Math.round(stickerTopY));
                        hasLeftLine = Boolean.TRUE;
                        hasTopGuide = true;
                    } else if (!findSnapEdge(Math.round(stickerBottomY), newBoundPoints, sticker1)) {
                        if (!hasTopGuide) {
                            cornerX1 = 0;
                            cornerX2 = 0;
                            cornerY1 = 0;
                            bottomEdgeHandle = 0;
                            hasLeftLine = Boolean.FALSE;
                        }
                    }
                } else {
                    cornerX1 = 0;
                    cornerX2 = 0;
                    cornerY1 = 0;
                    bottomEdgeHandle = 0;
                    hasTopGuide = false;
                    hasLeftLine = Boolean.FALSE;
                }


                // This check reads even indices 0 through 12 and uses the checked minBoundY and
                // maxBoundY rather than the unchecked variants used above.
                if (!(currentSticker == null || stickerMatrix == null || newBoundPoints == null
                        || !(sticker.length > 0) || !(newBoundPoints.length > 0))) {
                    final float sticker_0 = sticker[0];
                    final float sticker_2 = sticker[2];
                    final float sticker_4 = sticker[4];
                    final float sticker_6 = sticker[6];
                    final float sticker_8 = sticker[8];
                    final float sticker_10 = sticker[10];
                    final float sticker_12 = sticker[12];

                    // The indices are tested in order 0, 2, 4, then 8, 10, 12, and the first hit
                    // wins.
                    if (isXWithinSticker(Math.round(sticker_0), newBoundPoints, sticker1)) {
                        diagonalLineStartY = 0;
                        diagonalLineEndY = 0;
                        float minBoundY = minBoundY(sticker, newBoundPoints);
                        float maxBoundY = maxBoundY(sticker, newBoundPoints);
                        diagonalLineStartY = (diagonalLineStartY == 0) ? minBoundY : (diagonalLineStartY > minBoundY) ? minBoundY : diagonalLineStartY;
                        diagonalLineEndY = (diagonalLineEndY == 0) ? maxBoundY : (diagonalLineEndY < maxBoundY) ? maxBoundY : diagonalLineEndY;
                        // bottomEdgeEnd and snapX always share the snapped value after a hit.
                        bottomEdgeEnd = snapX = snapStickerX(sticker1, Math.round(sticker_0));
                        cornerHit = Boolean.TRUE;
                        hasDiagonalGuide = true;
                    } else if (isXWithinSticker(Math.round(sticker_2), newBoundPoints, sticker1)) {
                        diagonalLineStartY = 0;
                        diagonalLineEndY = 0;
                        float minBoundY = minBoundY(sticker, newBoundPoints);
                        float maxBoundY = maxBoundY(sticker, newBoundPoints);
                        diagonalLineStartY = (diagonalLineStartY == 0) ? minBoundY : (diagonalLineStartY > minBoundY) ? minBoundY : diagonalLineStartY;
                        diagonalLineEndY = (diagonalLineEndY == 0) ? maxBoundY : (diagonalLineEndY < maxBoundY) ? maxBoundY : diagonalLineEndY;
                        bottomEdgeEnd = snapX = snapStickerX(sticker1, Math.round(sticker_2));
                        cornerHit = Boolean.TRUE;
                        hasDiagonalGuide = true;
                    } else if (isXWithinSticker(Math.round(sticker_4), newBoundPoints, sticker1)) {
                        diagonalLineStartY = 0;
                        diagonalLineEndY = 0;
                        float minBoundY = minBoundY(sticker, newBoundPoints);
                        float maxBoundY = maxBoundY(sticker, newBoundPoints);
                        diagonalLineStartY = (diagonalLineStartY == 0) ? minBoundY : (diagonalLineStartY > minBoundY) ? minBoundY : diagonalLineStartY;
                        diagonalLineEndY = (diagonalLineEndY == 0) ? maxBoundY : (diagonalLineEndY < maxBoundY) ? maxBoundY : diagonalLineEndY;
                        bottomEdgeEnd = snapX = snapStickerX(sticker1, Math.round(sticker_4));
                        cornerHit = Boolean.TRUE;
                        hasDiagonalGuide = true;
                    } else if (!isXWithinSticker(Math.round(sticker_6), newBoundPoints, sticker1)) {
                        if (isXWithinSticker(Math.round(sticker_8), newBoundPoints, sticker1)) {
                            diagonalLineStartY = 0;
                            diagonalLineEndY = 0;
                            float minBoundY = minBoundY(sticker, newBoundPoints);
                            float maxBoundY = maxBoundY(sticker, newBoundPoints);
                            diagonalLineStartY = (diagonalLineStartY == 0) ? minBoundY : (diagonalLineStartY > minBoundY) ? minBoundY : diagonalLineStartY;
                            diagonalLineEndY = (diagonalLineEndY == 0) ? maxBoundY : (diagonalLineEndY < maxBoundY) ? maxBoundY : diagonalLineEndY;
                            bottomEdgeEnd = snapX = snapStickerX(sticker1, Math.round(sticker_8));
                            cornerHit = Boolean.TRUE;
                            hasDiagonalGuide = true;
                        } else if (isXWithinSticker(Math.round(sticker_10), newBoundPoints, sticker1)) {
                            diagonalLineStartY = 0;
                            diagonalLineEndY = 0;
                            float minBoundY = minBoundY(sticker, newBoundPoints);
                            float maxBoundY = maxBoundY(sticker, newBoundPoints);
                            diagonalLineStartY = (diagonalLineStartY == 0) ? minBoundY : (diagonalLineStartY > minBoundY) ? minBoundY : diagonalLineStartY;
                            diagonalLineEndY = (diagonalLineEndY == 0) ? maxBoundY : (diagonalLineEndY < maxBoundY) ? maxBoundY : diagonalLineEndY;
                            bottomEdgeEnd = snapX = snapStickerX(sticker1, Math.round(sticker_10));
                            cornerHit = Boolean.TRUE;
                            hasDiagonalGuide = true;
                        } else if (!isXWithinSticker(Math.round(sticker_12), newBoundPoints, sticker1)) {
                            if (!hasDiagonalGuide) {
                                snapX = 0;
                                diagonalLineStartY = 0;
                                bottomEdgeEnd = 0;
                                diagonalLineEndY = 0;
                                cornerHit = Boolean.FALSE;
                            }
                        }
                    }
                } else {
                    snapX = 0;
                    diagonalLineStartY = 0;
                    bottomEdgeEnd = 0;
                    diagonalLineEndY = 0;
                    hasDiagonalGuide = false;
                    cornerHit = Boolean.FALSE;
                }


                // This check reads odd indices 1 through 15, but index 13 is never read. It uses
                // isNearStickerEdgeX with minBoundX and maxBoundX.
                if (!(currentSticker == null || stickerMatrix == null || newBoundPoints == null
                        || !(sticker.length > 0) || !(newBoundPoints.length > 0))) {
                    final float sticker_1 = sticker[1];
                    final float sticker_3 = sticker[3];
                    final float sticker_5 = sticker[5];
                    final float sticker_7 = sticker[7];
                    final float sticker_9 = sticker[9];
                    final float sticker_11 = sticker[11];
                    final float sticker_15 = sticker[15];

                    // This is the last check for this sticker, so each continue only skips to the
                    // next sticker. The first index that hits ends the checks for this sticker.
                    if (isNearStickerEdgeX(Math.round(sticker_1), newBoundPoints, sticker1)) {
                        centerX1 = 0;
                        centerY1 = 0;
                        float minBoundX = minBoundX(sticker, newBoundPoints);
                        float maxBoundX = maxBoundX(sticker, newBoundPoints);
                        centerX1 = (centerX1 == 0) ? minBoundX : (centerX1 > minBoundX) ? minBoundX : centerX1;
                        centerY1 = (centerY1 == 0) ? maxBoundX : (centerY1 < maxBoundX) ? maxBoundX : centerY1;
                        // centerY2 and centerX2 always share the boundary coordinate after a hit.
                        centerY2 = centerX2 = getBoundaryCoordinateX(sticker1, Math.round(sticker_1));
                        hasEdgeLine = Boolean.TRUE;
                        hasCornerGuide = true;
                        continue;
                    }
                    if (isNearStickerEdgeX(Math.round(sticker_3), newBoundPoints, sticker1)) {
                        centerX1 = 0;
                        centerY1 = 0;
                        float minBoundX = minBoundX(sticker, newBoundPoints);
                        float maxBoundX = maxBoundX(sticker, newBoundPoints);
                        centerX1 = (centerX1 == 0) ? minBoundX : (centerX1 > minBoundX) ? minBoundX : centerX1;
                        centerY1 = (centerY1 == 0) ? maxBoundX : (centerY1 < maxBoundX) ? maxBoundX : centerY1;
                        centerY2 = centerX2 = getBoundaryCoordinateX(sticker1, Math.round(sticker_3));
                        hasEdgeLine = Boolean.TRUE;
                        hasCornerGuide = true;
                        continue;
                    }
                    if (isNearStickerEdgeX(Math.round(sticker_5), newBoundPoints, sticker1)) {
                        centerX1 = 0;
                        centerY1 = 0;
                        float minBoundX = minBoundX(sticker, newBoundPoints);
                        float maxBoundX = maxBoundX(sticker, newBoundPoints);
                        centerX1 = (centerX1 == 0) ? minBoundX : (centerX1 > minBoundX) ? minBoundX : centerX1;
                        centerY1 = (centerY1 == 0) ? maxBoundX : (centerY1 < maxBoundX) ? maxBoundX : centerY1;
                        centerY2 = centerX2 = getBoundaryCoordinateX(sticker1, Math.round(sticker_5));
                        hasEdgeLine = Boolean.TRUE;
                        hasCornerGuide = true;
                        continue;
                    }
                    // A hit on index 7 ends this sticker without touching the edge-line fields, so
                    // the values from an earlier sticker are kept.
                    if (isNearStickerEdgeX(Math.round(sticker_7), newBoundPoints, sticker1)) {
                        continue;
                    }
                    // Index 11 is tested before index 9. When both hit, the coordinate comes from
                    // index 11.
                    if (isNearStickerEdgeX(Math.round(sticker_11), newBoundPoints, sticker1)) {
                        centerX1 = 0;
                        centerY1 = 0;
                        float minBoundX = minBoundX(sticker, newBoundPoints);
                        float maxBoundX = maxBoundX(sticker, newBoundPoints);
                        centerX1 = (centerX1 == 0) ? minBoundX : (centerX1 > minBoundX) ? minBoundX : centerX1;
                        centerY1 = (centerY1 == 0) ? maxBoundX : (centerY1 < maxBoundX) ? maxBoundX : centerY1;
                        centerY2 = centerX2 = getBoundaryCoordinateX(sticker1, Math.round(sticker_11));
                        hasEdgeLine = Boolean.TRUE;
                        hasCornerGuide = true;
                        continue;
                    }
                    if (isNearStickerEdgeX(Math.round(sticker_9), newBoundPoints, sticker1)) {
                        centerX1 = 0;
                        centerY1 = 0;
                        float minBoundX = minBoundX(sticker, newBoundPoints);
                        float maxBoundX = maxBoundX(sticker, newBoundPoints);
                        centerX1 = (centerX1 == 0) ? minBoundX : (centerX1 > minBoundX) ? minBoundX : centerX1;
                        centerY1 = (centerY1 == 0) ? maxBoundX : (centerY1 < maxBoundX) ? maxBoundX : centerY1;
                        centerY2 = centerX2 = getBoundaryCoordinateX(sticker1, Math.round(sticker_9));
                        hasEdgeLine = Boolean.TRUE;
                        hasCornerGuide = true;
                        continue;
                    }
                    // A hit on index 15 behaves like index 7 and leaves the fields as they were.
                    if (isNearStickerEdgeX(Math.round(sticker_15), newBoundPoints, sticker1)) {
                        continue;
                    }
                    // Reached only when all tested odd indices miss. The fields are cleared unless
                    // an earlier sticker already set hasCornerGuide in this call.
                    if (!hasCornerGuide) {
                        centerX1 = 0;
                        centerX2 = 0;
                        centerY1 = 0;
                        centerY2 = 0;
                        hasEdgeLine = Boolean.FALSE;
                    }
                } else {
                    centerX1 = 0;
                    centerX2 = 0;
                    centerY1 = 0;
                    centerY2 = 0;
                    hasCornerGuide = false;
                    hasEdgeLine = Boolean.FALSE;
                }
            }
        }
    }

}
