package com.ui.view.sticker;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.widget.FrameLayout;
import unnamed.DrawableSticker;
import unnamed.Sticker;
import unnamed.StickerJson;
import unnamed.StickerJson2;
import unnamed.StickerPlacementTask2;
import unnamed.StickerUpdateTask2;

public class StickerView extends FrameLayout {
    public float anchorDeltaX;
    public Sticker currentSticker;
    public boolean locked;
    public float anchorDeltaY;
    public float baseX;
    public float baseY;
    public float baseWidth2 = 0.0F;
    public float baseHeight2 = 0.0F;
    public boolean renderAsync = false;
    public final Matrix stickerMatrix;
    public Paint paint;
    public float brushCenterX;
    public float brushCenterY;
    public int anchorEdgeX;
    public float boundX;
    public boolean isDragging;
    public float moveX;
    public float moveY;
    public boolean snapEnabled;
    public final int snapThreshold;
    public Boolean showGuideX;
    public float mDownX;
    public float mDownY;
    public float snapMinX;
    public float snapMaxX;
    public float dragStep;
    public float snapVertical;
    public float snapRange;
    public Boolean hasGuide;
    public float minLeftX;
    public float minLowY;
    public float initialWidth;
    public float baseScale;
    public boolean hasGuideX;
    public boolean cornerFound;
    public boolean hasAdjustedDrag;
    public final boolean bringToFrontEnabled;
    public final PorterDuffXfermode clearXfermode;

    /**
     * Snaps the current sticker along the y axis to a nearby guide edge and records the guide state.
     */
    public final void applyVerticalSnap(float[] points, float[] snapValues, View view) {
        // points is read as interleaved x,y pairs up to index 15, so it must hold at least 16
        // values or this throws ArrayIndexOutOfBoundsException; only emptiness is checked here.
        if (currentSticker != null && stickerMatrix != null && points.length > 0 && snapValues.length > 0) {

            // Odd indices are the y coordinates of the points; the x edges at even indices are
            // handled by applyHorizontalSnap.
            float edge1 = points[1];
            float edge2 = points[3];
            float edge3 = points[5];
            float edge4 = points[7];
            float edge5 = points[9];
            float edge6 = points[11];
            float edge7 = points[15];

            // Matrix.getValues needs at least 9 slots; the extra slots stay unused.
            float[] matrixValues = new float[16];
            stickerMatrix.getValues(matrixValues);
            // Scale is taken as the length of a matrix column so it survives rotation. For scale 2
            // rotated 90 degrees the entries at 0 and 1 are 0 and -2, which gives 2 rather than 0.
            float scaleX = (float) Math.sqrt(Math.pow(matrixValues[0], 2) + Math.pow(matrixValues[1], 2));
            float scaleY = (float) Math.sqrt(Math.pow(matrixValues[4], 2) + Math.pow(matrixValues[3], 2));

            float translateX = getMatrixTranslateX(stickerMatrix);
            float translateY = getMatrixTranslateY(stickerMatrix);

            // On-screen size of the sticker. Each snap branch below offsets the translation by the
            // full or half of this size.
            float scaledWidth = currentSticker.getWidth() * currentSticker.getCurrentScaleX();
            float scaledHeight = currentSticker.getHeight() * currentSticker.getCurrentScaleY();
            float rotationAngle = currentSticker.getCurrentAngle();

            // Edges are tried in a fixed order (1, 2, 3, 4, 6, 5, 7) and the first match wins.
            // Reordering them changes which edge a sticker snaps to when several lie in range.
            if (isNearHorizontalEdge(Math.round(edge1), snapValues, view)) {

                // Clearing right before the comparison means the zero branch always runs, so
                // minLeftX ends up equal to minY and minLowY equal to maxY.
                this.minLeftX = 0.0F;
                this.minLowY = 0.0F;
                float minY = minBoundX(points, snapValues);
                float maxY = maxBoundX(points, snapValues);
                float currentMin = this.minLeftX;
                if (currentMin == 0.0F) {
                    this.minLeftX = minY;
                } else if (currentMin > minY) {
                    this.minLeftX = minY;
                }
                float currentMax = this.minLowY;
                if (currentMax == 0.0F) {
                    this.minLowY = maxY;
                } else if (currentMax < maxY) {
                    this.minLowY = maxY;
                }

                // The guide position is kept in both initialWidth and baseScale. The branches
                // below read snapY from the local variable, not from these fields.
                float snapY = snapToViewEdge(Math.round(edge1), view);
                this.initialWidth = snapY;
                this.baseScale = snapY;

                this.hasGuide = Boolean.TRUE;
                // cornerFound stays true across calls until the null or empty branch at the end
                // clears it. Until then the fallback reset below is skipped.
                this.cornerFound = true;

                // Snap only when the translation lies within snapThreshold of the guide, inclusive
                // at both ends. For threshold 10 and guide 200, translateY from 190 to 200 snaps.
                if (snapEnabled && translateY >= snapY - (float) snapThreshold && translateY <= snapY + (float) snapThreshold) {
                    // The matrix is rebuilt as translate, then rotate, then scale, all about the
                    // new origin. Swapping this order moves the pivot and shifts the sticker off
                    // the guide.
                    stickerMatrix.setTranslate(translateX, snapY);
                    stickerMatrix.postRotate(rotationAngle, translateX, snapY);
                    stickerMatrix.postScale(scaleX, scaleY, translateX, snapY);
                    // A snap and a near miss both return. Once an edge matches, no later edge is
                    // tried.
                    return;
                }
                return;
            }
            if (isNearHorizontalEdge(Math.round(edge2), snapValues, view)) {

                this.minLeftX = 0.0F;
                this.minLowY = 0.0F;
                float minY = minBoundX(points, snapValues);
                float maxY = maxBoundX(points, snapValues);
                float currentMin = this.minLeftX;
                if (currentMin == 0.0F) {
                    this.minLeftX = minY;
                } else if (currentMin > minY) {
                    this.minLeftX = minY;
                }
                float currentMax = this.minLowY;
                if (currentMax == 0.0F) {
                    this.minLowY = maxY;
                } else if (currentMax < maxY) {
                    this.minLowY = maxY;
                }

                float snapY = snapToViewEdge(Math.round(edge2), view);
                this.initialWidth = snapY;
                this.baseScale = snapY;

                this.hasGuide = Boolean.TRUE;
                this.cornerFound = true;

                if (snapEnabled) {
                    // Two sides are tested: the sticker's far side (translation minus size) first,
                    // then its near side (translation plus size). Only the first side that matches
                    // snaps.
                    if (translateY - scaledWidth >= snapY - (float) snapThreshold && translateY - scaledWidth <= snapY + (float) snapThreshold) {
                        stickerMatrix.setTranslate(translateX, snapY + scaledWidth);
                        stickerMatrix.postRotate(rotationAngle, translateX, snapY + scaledWidth);
                        stickerMatrix.postScale(scaleX, scaleY, translateX, snapY + scaledWidth);
                        return;
                    }
                    if (translateY + scaledWidth >= snapY - (float) snapThreshold
                            && translateY + scaledWidth <= snapY + (float) snapThreshold) {
                        stickerMatrix.setTranslate(translateX, snapY - scaledWidth);
                        stickerMatrix.postRotate(rotationAngle, translateX, snapY - scaledWidth);
                        stickerMatrix.postScale(scaleX, scaleY, translateX, snapY - scaledWidth);
                        return;
                    }
                }
                return;
            }

            if (isNearHorizontalEdge(Math.round(edge3), snapValues, view)) {

                this.minLeftX = 0.0F;
                this.minLowY = 0.0F;
                float minY = minBoundX(points, snapValues);
                float maxY = maxBoundX(points, snapValues);
                float currentMin = this.minLeftX;
                if (currentMin == 0.0F) {
                    this.minLeftX = minY;
                } else if (currentMin > minY) {
                    this.minLeftX = minY;
                }
                float currentMax = this.minLowY;
                if (currentMax == 0.0F) {
                    this.minLowY = maxY;
                } else if (currentMax < maxY) {
                    this.minLowY = maxY;
                }

                float snapY = snapToViewEdge(Math.round(edge3), view);
                this.initialWidth = snapY;
                this.baseScale = snapY;

                this.hasGuide = Boolean.TRUE;
                this.cornerFound = true;

                if (snapEnabled) {
                    if (translateY - scaledHeight >= snapY - (float) snapThreshold && translateY - scaledHeight <= snapY + (float) snapThreshold) {
                        stickerMatrix.setTranslate(translateX, snapY + scaledHeight);
                        stickerMatrix.postRotate(rotationAngle, translateX, snapY + scaledHeight);
                        stickerMatrix.postScale(scaleX, scaleY, translateX, snapY + scaledHeight);
                        return;
                    }
                    if (translateY + scaledHeight >= snapY - (float) snapThreshold
                            && translateY + scaledHeight <= snapY + (float) snapThreshold) {
                        stickerMatrix.setTranslate(translateX, snapY - scaledHeight);
                        stickerMatrix.postRotate(rotationAngle, translateX, snapY - scaledHeight);
                        stickerMatrix.postScale(scaleX, scaleY, translateX, snapY - scaledHeight);
                        return;
                    }
                }
                return;
            }

            // A match on this edge returns early and leaves all guide state as it was.
            if (isNearHorizontalEdge(Math.round(edge4), snapValues, view)) {
                return;
            }

            if (isNearHorizontalEdge(Math.round(edge6), snapValues, view)) {

                this.minLeftX = 0.0F;
                this.minLowY = 0.0F;
                float minY = minBoundX(points, snapValues);
                float maxY = maxBoundX(points, snapValues);
                float currentMin = this.minLeftX;
                if (currentMin == 0.0F) {
                    this.minLeftX = minY;
                } else if (currentMin > minY) {
                    this.minLeftX = minY;
                }
                float currentMax = this.minLowY;
                if (currentMax == 0.0F) {
                    this.minLowY = maxY;
                } else if (currentMax < maxY) {
                    this.minLowY = maxY;
                }

                float snapY = snapToViewEdge(Math.round(edge6), view);
                this.initialWidth = snapY;
                this.baseScale = snapY;

                this.hasGuide = Boolean.TRUE;
                this.cornerFound = true;

                if (snapEnabled) {
                    // The sticker's middle is aligned, offset by half its height. For height 80
                    // and guide 300, a translateY between 330 and 350 with threshold 10 becomes
                    // 340.
                    float halfHeight = scaledHeight / 2.0F;
                    if (translateY - halfHeight >= snapY - (float) snapThreshold && translateY - halfHeight <= snapY + (float) snapThreshold) {
                        stickerMatrix.setTranslate(translateX, snapY + halfHeight);
                        stickerMatrix.postRotate(rotationAngle, translateX, snapY + halfHeight);
                        stickerMatrix.postScale(scaleX, scaleY, translateX, snapY + halfHeight);
                        return;
                    }
                    if (translateY + halfHeight >= snapY - (float) snapThreshold
                            && translateY + halfHeight <= snapY + (float) snapThreshold) {
                        stickerMatrix.setTranslate(translateX, snapY - halfHeight);
                        stickerMatrix.postRotate(rotationAngle, translateX, snapY - halfHeight);
                        stickerMatrix.postScale(scaleX, scaleY, translateX, snapY - halfHeight);
                        return;
                    }
                }
                return;
            }

            if (isNearHorizontalEdge(Math.round(edge5), snapValues, view)) {

                this.minLeftX = 0.0F;
                this.minLowY = 0.0F;
                float minY = minBoundX(points, snapValues);
                float maxY = maxBoundX(points, snapValues);
                float currentMin = this.minLeftX;
                if (currentMin == 0.0F) {
                    this.minLeftX = minY;
                } else if (currentMin > minY) {
                    this.minLeftX = minY;
                }
                float currentMax = this.minLowY;
                if (currentMax == 0.0F) {
                    this.minLowY = maxY;
                } else if (currentMax < maxY) {
                    this.minLowY = maxY;
                }

                float snapY = snapToViewEdge(Math.round(edge5), view);
                this.initialWidth = snapY;
                this.baseScale = snapY;

                this.hasGuide = Boolean.TRUE;
                this.cornerFound = true;

                if (snapEnabled) {
                    float halfWidth = scaledWidth / 2.0F;
                    if (translateY - halfWidth >= snapY - (float) snapThreshold && translateY - halfWidth <= snapY + (float) snapThreshold) {
                        stickerMatrix.setTranslate(translateX, snapY + halfWidth);
                        stickerMatrix.postRotate(rotationAngle, translateX, snapY + halfWidth);
                        stickerMatrix.postScale(scaleX, scaleY, translateX, snapY + halfWidth);
                        return;
                    }
                    if (translateY + halfWidth >= snapY - (float) snapThreshold
                            && translateY + halfWidth <= snapY + (float) snapThreshold) {
                        stickerMatrix.setTranslate(translateX, snapY - halfWidth);
                        stickerMatrix.postRotate(rotationAngle, translateX, snapY - halfWidth);
                        stickerMatrix.postScale(scaleX, scaleY, translateX, snapY - halfWidth);
                        return;
                    }
                }
                return;
            }

            // If the last edge matches, or an earlier call already found a corner, the guide state
            // is kept. Otherwise it is cleared below.
            if (isNearHorizontalEdge(Math.round(edge7), snapValues, view) || cornerFound) {
                return;
            }

            // cornerFound is left untouched here, unlike in the else branch.
            this.minLeftX = 0.0F;
            this.initialWidth = 0.0F;
            this.minLowY = 0.0F;
            this.baseScale = 0.0F;
            this.hasGuide = Boolean.FALSE;
        } else {

            // A missing sticker or empty arrays clears all guide state, including the sticky
            // cornerFound.
            this.minLeftX = 0.0F;
            this.initialWidth = 0.0F;
            this.minLowY = 0.0F;
            this.baseScale = 0.0F;
            this.cornerFound = false;
            this.hasGuide = Boolean.FALSE;
        }
    }

    /**
     * Stores the base size synchronously, then defers placement with post, so it runs later on the
     * view's UI thread. The stored size is visible before the task runs.
     */
    public final void queueStickerPlacement(int position, Bitmap bitmap, View view, StickerJson2 stickerJson, float x, float y,
            float width, float height, float baseWidth, float baseHeight, float scaleX, float scaleY, double rotation,
            int flags, float[] points, float pivotX, float pivotY, boolean selected) {

        this.baseWidth2 = baseWidth;
        this.baseHeight2 = baseHeight;
        post(new StickerPlacementTask2(this, position, bitmap, view, stickerJson, x, y, width, height, baseWidth,
                baseHeight, scaleX, scaleY, rotation, flags, points, pivotX, pivotY, selected));
    }

    /**
     * Whether the position lies within the snap threshold of one of the x edges of the points.
     * For axis-aligned rotations only the smallest edge counts.
     */
    public final boolean isNearVerticalEdge(float position, float[] points, View view) {
        boolean corner = false;
        // Only 1 to 16 values are accepted, but index 6 is read, so at least 7 are needed.
        if (points.length > 0 && points.length <= 16) {
            float edge1 = points[0];
            float edge2 = points[2];
            float edge3 = points[4];
            float edge4 = points[6];
            // The rotation is rounded before comparing. Because 0.0F equals -0.0F in float
            // comparison, a rotation of 0 counts as axis-aligned, while 270 and -270 do not.
            float rotation = Math.round(view.getRotation());
            int threshold = snapThreshold;
            if (rotation != -0.0F && rotation != -90.0F && rotation != -180.0F && rotation != 90.0F && rotation != 180.0F) {
                if ((position >= Math.round(edge1) - threshold && position <= Math.round(edge1) + threshold)
                        || (position >= Math.round(edge2) - threshold && position <= Math.round(edge2) + threshold)
                        || (position >= Math.round(edge3) - threshold && position <= Math.round(edge3) + threshold)
                        || (position >= Math.round(edge4) - threshold && position <= Math.round(edge4) + threshold)) {
                    corner = true;
                }
            } else {
                // When axis-aligned, only the smallest x edge counts. For edges 100 and 300 with
                // threshold 10, positions 90 to 110 match.
                float minValue = Math.min((float) Math.min(Math.round(edge1), Math.round(edge2)),
                        (float) Math.min(Math.round(edge3), Math.round(edge4)));
                float range = threshold;
                if (position >= minValue - range && position <= minValue + range) {
                    corner = true;
                }
            }
        }
        return corner;
    }

    /**
     * Snaps the current sticker along the x axis to a nearby guide edge and records the guide state.
     */
    public final void applyHorizontalSnap(float[] points, float[] snapValues, View view) {
        // currentSticker is not checked here, but its methods are called below, so it must be
        // non-null.
        if (stickerMatrix != null && points.length > 0 && snapValues.length > 0) {
            float edge1 = points[0];
            float edge2 = points[2];
            float edge3 = points[4];
            float edge4 = points[6];

            float[] matrixValues = new float[16];
            stickerMatrix.getValues(matrixValues);
            float scaleX = (float) Math.sqrt(Math.pow(matrixValues[0], 2) + Math.pow(matrixValues[1], 2));
            float scaleY = (float) Math.sqrt(Math.pow(matrixValues[4], 2) + Math.pow(matrixValues[3], 2));
            float translateX = getMatrixTranslateX(stickerMatrix);
            float translateY = getMatrixTranslateY(stickerMatrix);

            float scaledWidth = currentSticker.getWidth() * currentSticker.getCurrentScaleX();
            float scaledHeight = currentSticker.getHeight() * currentSticker.getCurrentScaleY();
            float rotationAngle = currentSticker.getCurrentAngle();

            // Edges are tried in order 1, 2, 3. Unlike the vertical pass, a match does not return,
            // so nothing after this if/else chain runs anyway.
            if (isNearVerticalEdge(Math.round(edge1), snapValues, view)) {

                this.snapMinX = 0.0F;
                this.snapMaxX = 0.0F;
                float minX = minBoundY(points, snapValues);
                float maxX = maxBoundY(points, snapValues);
                float currentMin = this.snapMinX;
                if (currentMin == 0.0F) {
                    this.snapMinX = minX;
                } else if (currentMin > minX) {
                    this.snapMinX = minX;
                }
                float currentMax = this.snapMaxX;
                if (currentMax == 0.0F) {
                    this.snapMaxX = maxX;
                } else if (currentMax < maxX) {
                    this.snapMaxX = maxX;
                }

                float snapX = snapToHorizontalEdge(Math.round(edge1), view);
                // Both mDownX and mDownY receive the x guide position.
                this.mDownX = snapX;
                this.mDownY = snapX;

                this.showGuideX = Boolean.TRUE;
                // hasGuideX is sticky and is cleared only in the final else branch. While it is
                // true, the reset at the end of this chain is skipped.
                this.hasGuideX = true;

                if (snapEnabled) {
                    if (translateX >= snapX - (float) snapThreshold
                            && translateX <= snapX + (float) snapThreshold) {
                        stickerMatrix.setTranslate(snapX, translateY);
                        stickerMatrix.postRotate(rotationAngle, snapX, translateY);
                        stickerMatrix.postScale(scaleX, scaleY, snapX, translateY);
                    }
                }

            } else if (isNearVerticalEdge(Math.round(edge2), snapValues, view)) {

                this.snapMinX = 0.0F;
                this.snapMaxX = 0.0F;
                float minX = minBoundY(points, snapValues);
                float maxX = maxBoundY(points, snapValues);
                float currentMin = this.snapMinX;
                if (currentMin == 0.0F) {
                    this.snapMinX = minX;
                } else if (currentMin > minX) {
                    this.snapMinX = minX;
                }
                float currentMax = this.snapMaxX;
                if (currentMax == 0.0F) {
                    this.snapMaxX = maxX;
                } else if (currentMax < maxX) {
                    this.snapMaxX = maxX;
                }

                float snapX = snapToHorizontalEdge(Math.round(edge2), view);
                this.mDownX = snapX;
                this.mDownY = snapX;

                this.showGuideX = Boolean.TRUE;
                this.hasGuideX = true;

                if (snapEnabled) {
                    // The far side is tested before the near side. Only one adjustment is applied
                    // per call.
                    if (translateX - scaledWidth >= snapX - (float) snapThreshold && translateX - scaledWidth <= snapX + (float) snapThreshold) {
                        stickerMatrix.setTranslate(snapX + scaledWidth, translateY);
                        stickerMatrix.postRotate(rotationAngle, snapX + scaledWidth, translateY);
                        stickerMatrix.postScale(scaleX, scaleY, snapX + scaledWidth, translateY);
                    } else if (translateX + scaledWidth >= snapX - (float) snapThreshold
                            && translateX + scaledWidth <= snapX + (float) snapThreshold) {
                        stickerMatrix.setTranslate(snapX - scaledWidth, translateY);
                        stickerMatrix.postRotate(rotationAngle, snapX - scaledWidth, translateY);
                        stickerMatrix.postScale(scaleX, scaleY, snapX - scaledWidth, translateY);
                    }
                }

            } else if (isNearVerticalEdge(Math.round(edge3), snapValues, view)) {

                this.snapMinX = 0.0F;
                this.snapMaxX = 0.0F;
                float minX = minBoundY(points, snapValues);
                float maxX = maxBoundY(points, snapValues);
                float currentMin = this.snapMinX;
                if (currentMin == 0.0F) {
                    this.snapMinX = minX;
                } else if (currentMin > minX) {
                    this.snapMinX = minX;
                }
                float currentMax = this.snapMaxX;
                if (currentMax == 0.0F) {
                    this.snapMaxX = maxX;
                } else if (currentMax < maxX) {
                    this.snapMaxX = maxX;
                }

                float snapX = snapToHorizontalEdge(Math.round(edge3), view);
                this.mDownX = snapX;
                this.mDownY = snapX;

                this.showGuideX = Boolean.TRUE;
                this.hasGuideX = true;

                if (snapEnabled) {
                    // This branch offsets by scaledHeight, while the edge2 branch offsets by
                    // scaledWidth.
                    if (translateX - scaledHeight >= snapX - (float) snapThreshold && translateX - scaledHeight <= snapX + (float) snapThreshold) {
                        stickerMatrix.setTranslate(snapX + scaledHeight, translateY);
                        stickerMatrix.postRotate(rotationAngle, snapX + scaledHeight, translateY);
                        stickerMatrix.postScale(scaleX, scaleY, snapX + scaledHeight, translateY);
                    } else if (translateX + scaledHeight >= snapX - (float) snapThreshold
                            && translateX + scaledHeight <= snapX + (float) snapThreshold) {
                        stickerMatrix.setTranslate(snapX - scaledHeight, translateY);
                        stickerMatrix.postRotate(rotationAngle, snapX - scaledHeight, translateY);
                        stickerMatrix.postScale(scaleX, scaleY, snapX - scaledHeight, translateY);
                    }
                }

            } else if (!isNearVerticalEdge(Math.round(edge4), snapValues, view) && !hasGuideX) {

                this.snapMinX = 0.0F;
                this.snapMaxX = 0.0F;

                this.mDownX = 0.0F;
                this.mDownY = 0.0F;

                this.showGuideX = Boolean.FALSE;
            }
        } else {

            // Empty arrays or a missing matrix clear all x guide state, including hasGuideX.
            this.snapMinX = 0.0F;
            this.snapMaxX = 0.0F;

            this.mDownX = 0.0F;
            this.mDownY = 0.0F;

            this.hasGuideX = false;
            this.showGuideX = Boolean.FALSE;
        }
    }

    /**
     * As with placement, the base size is set now and the restore runs later through post. The
     * trailing 0 is passed to the task as is.
     */
    public final void queueStickerRestore(DrawableSticker drawableSticker, StickerJson stickerJson, int position, float x,
            float y, float baseWidth, float baseHeight, float scale, double rotation, boolean selected) {

        this.baseWidth2 = baseWidth;
        this.baseHeight2 = baseHeight;
        post(new StickerUpdateTask2(this, drawableSticker, stickerJson, position, x, y, baseWidth, baseHeight, scale,
                rotation, selected, 0));
    }

    /**
     * Returns the y edge of the view that the position lies near, the largest one for axis-aligned
     * rotations, or 0 when none is in range.
     */
    public final float findNearestEdge(float position, View view) {
        mapViewPoints(view);
        // Only the result of this second call is used. The odd entries give the view's y
        // coordinates.
        float[] points = mapViewPoints(view);
        float edge1 = points[1];
        float edge2 = points[3];
        float edge3 = points[5];
        float edge4 = points[7];
        float rotation = Math.round(view.getRotation());

        float nearest;
        // When not axis-aligned, the first edge in order 1 to 4 within snapThreshold is returned,
        // as a rounded value.
        if (rotation != -0.0F && rotation != -90.0F && rotation != -180.0F && rotation != 90.0F && rotation != 180.0F) {
            int threshold = snapThreshold;
            int roundedEdge;
            if (position >= Math.round(edge1) - threshold && position <= Math.round(edge1) + threshold) {
                roundedEdge = Math.round(edge1);
            } else if (position >= Math.round(edge2) - threshold && position <= Math.round(edge2) + threshold) {
                roundedEdge = Math.round(edge2);
            } else if (position >= Math.round(edge3) - threshold && position <= Math.round(edge3) + threshold) {
                roundedEdge = Math.round(edge3);
            } else {
                if (!(position >= Math.round(edge4) - threshold) || !(position <= Math.round(edge4) + threshold)) {
                    // 0 means no edge is in range. An edge that truly lies at 0 cannot be told
                    // apart from this.
                    return 0.0F;
                }
                roundedEdge = Math.round(edge4);
            }
            nearest = roundedEdge;
        } else {
            // When axis-aligned, the largest y edge is returned whatever the position is; the
            // threshold is not checked.
            nearest = Math.max((float) Math.max(Math.round(edge1), Math.round(edge2)),
                    (float) Math.max(Math.round(edge3), Math.round(edge4)));
        }

        return nearest;
    }

    /**
     * Whether the position lies within the snap threshold of one of the edges of the points, judged
     * by the sticker's angle. For axis-aligned angles only the largest edge counts.
     */
    public final boolean isNearStickerEdge(float position, float[] points, Sticker sticker) {
        boolean corner = false;
        if (points.length > 0 && points.length <= 16) {
            float edge1 = points[0];
            float edge2 = points[2];
            float edge3 = points[4];
            float edge4 = points[6];
            // The sticker's own angle is used, not the view rotation, with the same rounding and
            // -0.0F rule as isNearVerticalEdge.
            float angle = Math.round(sticker.getCurrentAngle());
            int threshold = snapThreshold;
            if (angle != -0.0F && angle != -90.0F && angle != -180.0F && angle != 90.0F && angle != 180.0F) {
                if ((position >= Math.round(edge1) - threshold && position <= Math.round(edge1) + threshold)
                        || (position >= Math.round(edge2) - threshold && position <= Math.round(edge2) + threshold)
                        || (position >= Math.round(edge3) - threshold && position <= Math.round(edge3) + threshold)
                        || (position >= Math.round(edge4) - threshold && position <= Math.round(edge4) + threshold)) {
                    corner = true;
                }
            } else {
                // When axis-aligned, only the largest edge counts here, whereas isNearVerticalEdge
                // uses the smallest. For edges 100 and 300 with threshold 10, positions 290 to 310
                // match.
                float maxValue = Math.max((float) Math.max(Math.round(edge1), Math.round(edge2)),
                        (float) Math.max(Math.round(edge3), Math.round(edge4)));
                float range = threshold;
                if (position >= maxValue - range && position <= maxValue + range) {
                    corner = true;
                }
            }
        }
        return corner;
    }
}
