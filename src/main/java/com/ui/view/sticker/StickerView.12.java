package com.ui.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import unnamed.DrawableSticker;
import unnamed.AppUtils;
import unnamed.StickerEventListener;
import unnamed.Sticker;
import unnamed.ViewMathUtils;
import unnamed.StickerJson;

/**
 * Canvas view holding a list of stickers. It tracks the selected sticker and the state of the
 * horizontal snap guide that applySnap and isWithinSnapRange work out.
 */
public class StickerView extends FrameLayout {
    public float minScale;
    public Sticker currentSticker;
    public StickerEventListener stickerListener;
    public float x = 0.0F;
    public boolean isDragging = false;
    public boolean isDragging2 = false;
    public final ArrayList<Sticker> stickers;
    public final Matrix stickerMatrix;
    public long lastTouchTime;
    public Bitmap deleteBitmap;
    public Paint paint;
    public int drawableWidth;
    public int anchorEdgeX;
    public float bottomEdgeStart;
    public float snapY;
    public boolean snapEnabled;
    public final int snapThreshold;
    public float snapMaxX;
    public Boolean bottomHit;
    public float snapXf;
    public float snapX2;
    public float diagonalLineStart;
    public float diagonalLineEnd;
    public boolean isBottomEdge;
    public final Context context;
    public final PorterDuffXfermode clearXfermode;

    // Snaps the current sticker's matrix horizontally to a guide line when one of its edges is near it.
    public final void applySnap(float[] currentSrcPoints, float[] p1, View view) {
        if (currentSticker != null) {
            Matrix matrix = stickerMatrix;
            if (matrix != null && currentSrcPoints.length > 0 && p1.length > 0) {
                // Only the even indices are read. currentSrcPoints is treated as interleaved x,y
                // pairs, so it must hold at least 13 values. The length check only guards against
                // an empty array.
                float x0 = currentSrcPoints[0];
                float x1 = currentSrcPoints[2];
                float x2 = currentSrcPoints[4];
                float x3 = currentSrcPoints[6];
                float x4 = currentSrcPoints[8];
                float x5 = currentSrcPoints[10];
                float x6 = currentSrcPoints[12];
                float[] fArr = new float[16];
                matrix.getValues(fArr);
                // fArr[0] and fArr[1] are MSCALE_X and MSKEW_X, so sqrt is the length of the
                // matrix's first row. For an unrotated scale of 2 this is sqrt(4 + 0) = 2.
                // Rotation is removed, so the matrix can be rebuilt from scratch.
                double pow = Math.pow(fArr[0], 2.0);
                float sqrt = (float) Math.sqrt(Math.pow(fArr[1], 2.0) + pow);
                // fArr[3] and fArr[4] are MSKEW_Y and MSCALE_Y, so sqrt2 is the y scale magnitude.
                // For a 30° rotation at scale 1 this is sqrt(0.25 + 0.75) = 1.
                double pow2 = Math.pow(fArr[4], 2.0);
                float sqrt2 = (float) Math.sqrt(Math.pow(fArr[3], 2.0) + pow2);
                float matrixTranslateX = getMatrixTranslateX(matrix);
                float matrixTranslateY = getMatrixTranslateY(matrix);
                float width = currentSticker.getWidth();
                float StickerWidth = currentSticker.getCurrentScaleX() * width;
                float height = currentSticker.getHeight();
                float StickerHeight = currentSticker.getCurrentScaleY() * height;
                float currentAngle = currentSticker.getCurrentAngle();
                boolean nearFirstEdge = isNearVerticalEdge(Math.round(x0), p1, view);
                int threshold = snapThreshold;
                if (nearFirstEdge) {
                    // Both guide ends are zeroed just before being read back. The "== 0" branches
                    // below therefore always take the fresh min/max bounds, and the widen-only
                    // comparisons never fire.
                    this.diagonalLineStart = 0.0F;
                    this.diagonalLineEnd = 0.0F;
                    float minBoundY = minBoundY(currentSrcPoints, p1);
                    float maxBoundY = maxBoundY(currentSrcPoints, p1);
                    float lineStart = this.diagonalLineStart;
                    if (lineStart == 0.0F) {
                        this.diagonalLineStart = minBoundY;
                    } else if (lineStart > minBoundY) {
                        this.diagonalLineStart = minBoundY;
                    }
                    float lineEnd = this.diagonalLineEnd;
                    if (lineEnd == 0.0F) {
                        this.diagonalLineEnd = maxBoundY;
                    } else if (lineEnd < maxBoundY) {
                        this.diagonalLineEnd = maxBoundY;
                    }
                    // snapXf and snapX2 both get the guide x that is drawn. bottomHit and
                    // isBottomEdge mark the guide as active, even when snapping is off or the
                    // sticker is outside the range.
                    float snapX = snapXToBounds(Math.round(x0), view);
                    snapXf = snapX;
                    snapX2 = snapX;
                    bottomHit = Boolean.TRUE;
                    isBottomEdge = true;
                    if (snapEnabled) {
                        float range = threshold;
                        // Snapping only happens when the translate x lies within snapThreshold of
                        // the guide. With threshold 10 and guide at 200, translate values from 190
                        // to 210 snap.
                        if (matrixTranslateX >= snapX - range && matrixTranslateX <= range + snapX) {
                            // The matrix is rebuilt in the order translate, rotate, scale, all
                            // about the new origin. This keeps the sticker's angle and scale while
                            // moving its origin onto the guide. Changing the order would move the
                            // sticker away from the guide.
                            matrix.setTranslate(snapX, matrixTranslateY);
                            matrix.postRotate(currentAngle, snapX, matrixTranslateY);
                            matrix.postScale(sqrt, sqrt2, snapX, matrixTranslateY);
                            return;
                        }
                    }
                    return;
                }
                // Each later x coordinate is checked only if the earlier ones missed. The first
                // edge found near a guide wins, and the method returns without looking at the
                // rest.
                if (isNearVerticalEdge(Math.round(x1), p1, view)) {
                    this.diagonalLineStart = 0.0F;
                    this.diagonalLineEnd = 0.0F;
                    float minBoundY = minBoundY(currentSrcPoints, p1);
                    float maxBoundY = maxBoundY(currentSrcPoints, p1);
                    float lineStart = this.diagonalLineStart;
                    if (lineStart == 0.0F) {
                        this.diagonalLineStart = minBoundY;
                    } else if (lineStart > minBoundY) {
                        this.diagonalLineStart = minBoundY;
                    }
                    float lineEnd = this.diagonalLineEnd;
                    if (lineEnd == 0.0F) {
                        this.diagonalLineEnd = maxBoundY;
                    } else if (lineEnd < maxBoundY) {
                        this.diagonalLineEnd = maxBoundY;
                    }
                    float snapX = snapXToBounds(Math.round(x1), view);
                    snapXf = snapX;
                    snapX2 = snapX;
                    bottomHit = Boolean.TRUE;
                    isBottomEdge = true;
                    if (snapEnabled) {
                        // The current origin is treated as the right edge, one scaled width to the
                        // right of the left edge. If that left edge is within range, the origin
                        // moves so the left edge sits on the guide. With guide 100 and width 50,
                        // target = 150.
                        float leftEdge = matrixTranslateX - StickerWidth;
                        float range = threshold;
                        float lowerBound = snapX - range;
                        if (leftEdge >= lowerBound && leftEdge <= snapX + range) {
                            float target = snapX + StickerWidth;
                            matrix.setTranslate(target, matrixTranslateY);
                            matrix.postRotate(currentAngle, target, matrixTranslateY);
                            matrix.postScale(sqrt, sqrt2, target, matrixTranslateY);
                            return;
                        }
                        // This is the mirror case. The edge one width to the right of the origin
                        // is compared, and the origin is moved one width left of the guide.
                        float rightEdge = matrixTranslateX + StickerWidth;
                        if (rightEdge >= lowerBound && rightEdge <= range + snapX) {
                            float target = snapX - StickerWidth;
                            matrix.setTranslate(target, matrixTranslateY);
                            matrix.postRotate(currentAngle, target, matrixTranslateY);
                            matrix.postScale(sqrt, sqrt2, target, matrixTranslateY);
                            return;
                        }
                    }
                    return;
                }
                if (isNearVerticalEdge(Math.round(x2), p1, view)) {
                    this.diagonalLineStart = 0.0F;
                    this.diagonalLineEnd = 0.0F;
                    float minBoundY = minBoundY(currentSrcPoints, p1);
                    float maxBoundY = maxBoundY(currentSrcPoints, p1);
                    float lineStart = this.diagonalLineStart;
                    if (lineStart == 0.0F) {
                        this.diagonalLineStart = minBoundY;
                    } else if (lineStart > minBoundY) {
                        this.diagonalLineStart = minBoundY;
                    }
                    float lineEnd = this.diagonalLineEnd;
                    if (lineEnd == 0.0F) {
                        this.diagonalLineEnd = maxBoundY;
                    } else if (lineEnd < maxBoundY) {
                        this.diagonalLineEnd = maxBoundY;
                    }
                    float snapX = snapXToBounds(Math.round(x2), view);
                    snapXf = snapX;
                    snapX2 = snapX;
                    bottomHit = Boolean.TRUE;
                    isBottomEdge = true;
                    if (snapEnabled) {
                        // This branch offsets by the scaled height, not the width. This matters
                        // for rotations where that side of the sticker is horizontal.
                        float leftEdge = matrixTranslateX - StickerHeight;
                        float range = threshold;
                        float lowerBound = snapX - range;
                        if (leftEdge >= lowerBound && leftEdge <= snapX + range) {
                            float target = snapX + StickerHeight;
                            matrix.setTranslate(target, matrixTranslateY);
                            matrix.postRotate(currentAngle, target, matrixTranslateY);
                            matrix.postScale(sqrt, sqrt2, target, matrixTranslateY);
                            return;
                        }
                        float rightEdge = matrixTranslateX + StickerHeight;
                        if (rightEdge >= lowerBound && rightEdge <= range + snapX) {
                            float target = snapX - StickerHeight;
                            matrix.setTranslate(target, matrixTranslateY);
                            matrix.postRotate(currentAngle, target, matrixTranslateY);
                            matrix.postScale(sqrt, sqrt2, target, matrixTranslateY);
                            return;
                        }
                    }
                    return;
                }
                // A hit on this coordinate returns without touching the guide or the matrix. It
                // does not clear the state either, so a guide left from an earlier call stays
                // shown.
                if (isNearVerticalEdge(Math.round(x3), p1, view)) {
                    return;
                }
                if (isNearVerticalEdge(Math.round(x4), p1, view)) {
                    this.diagonalLineStart = 0.0F;
                    this.diagonalLineEnd = 0.0F;
                    float minBoundY = minBoundY(currentSrcPoints, p1);
                    float maxBoundY = maxBoundY(currentSrcPoints, p1);
                    float lineStart = this.diagonalLineStart;
                    if (lineStart == 0.0F) {
                        this.diagonalLineStart = minBoundY;
                    } else if (lineStart > minBoundY) {
                        this.diagonalLineStart = minBoundY;
                    }
                    float lineEnd = this.diagonalLineEnd;
                    if (lineEnd == 0.0F) {
                        this.diagonalLineEnd = maxBoundY;
                    } else if (lineEnd < maxBoundY) {
                        this.diagonalLineEnd = maxBoundY;
                    }
                    float snapX = snapXToBounds(Math.round(x4), view);
                    snapXf = snapX;
                    snapX2 = snapX;
                    bottomHit = Boolean.TRUE;
                    isBottomEdge = true;
                    if (snapEnabled) {
                        // For this coordinate the offset is half the scaled width, so the
                        // sticker's middle is aligned. With width 80 the origin ends up 40 from
                        // the guide.
                        float halfWidth = StickerWidth / 2.0F;
                        float leftEdge = matrixTranslateX - halfWidth;
                        float range = threshold;
                        float lowerBound = snapX - range;
                        if (leftEdge >= lowerBound && leftEdge <= snapX + range) {
                            float target = snapX + halfWidth;
                            matrix.setTranslate(target, matrixTranslateY);
                            matrix.postRotate(currentAngle, target, matrixTranslateY);
                            matrix.postScale(sqrt, sqrt2, target, matrixTranslateY);
                            return;
                        }
                        float rightEdge = matrixTranslateX + halfWidth;
                        if (rightEdge >= lowerBound && rightEdge <= range + snapX) {
                            float target = snapX - halfWidth;
                            matrix.setTranslate(target, matrixTranslateY);
                            matrix.postRotate(currentAngle, target, matrixTranslateY);
                            matrix.postScale(sqrt, sqrt2, target, matrixTranslateY);
                            return;
                        }
                    }
                    return;
                }
                if (isNearVerticalEdge(Math.round(x5), p1, view)) {
                    this.diagonalLineStart = 0.0F;
                    this.diagonalLineEnd = 0.0F;
                    float minBoundY = minBoundY(currentSrcPoints, p1);
                    float maxBoundY = maxBoundY(currentSrcPoints, p1);
                    float lineStart = this.diagonalLineStart;
                    if (lineStart == 0.0F) {
                        this.diagonalLineStart = minBoundY;
                    } else if (lineStart > minBoundY) {
                        this.diagonalLineStart = minBoundY;
                    }
                    float lineEnd = this.diagonalLineEnd;
                    if (lineEnd == 0.0F) {
                        this.diagonalLineEnd = maxBoundY;
                    } else if (lineEnd < maxBoundY) {
                        this.diagonalLineEnd = maxBoundY;
                    }
                    float snapX = snapXToBounds(Math.round(x5), view);
                    snapXf = snapX;
                    snapX2 = snapX;
                    bottomHit = Boolean.TRUE;
                    isBottomEdge = true;
                    if (snapEnabled) {
                        // This is the same centre alignment, using half the scaled height.
                        float halfHeight = StickerHeight / 2.0F;
                        float leftEdge = matrixTranslateX - halfHeight;
                        float range = threshold;
                        float lowerBound = snapX - range;
                        if (leftEdge >= lowerBound && leftEdge <= snapX + range) {
                            float target = snapX + halfHeight;
                            matrix.setTranslate(target, matrixTranslateY);
                            matrix.postRotate(currentAngle, target, matrixTranslateY);
                            matrix.postScale(sqrt, sqrt2, target, matrixTranslateY);
                            return;
                        }
                        float rightEdge = matrixTranslateX + halfHeight;
                        if (rightEdge >= lowerBound && rightEdge <= range + snapX) {
                            float target = snapX - halfHeight;
                            matrix.setTranslate(target, matrixTranslateY);
                            matrix.postRotate(currentAngle, target, matrixTranslateY);
                            matrix.postScale(sqrt, sqrt2, target, matrixTranslateY);
                            return;
                        }
                    }
                    return;
                }
                // Once isBottomEdge has been set, it is only cleared by the early-exit path at the
                // end. Because of that, later calls that find no edge keep the guide state here
                // instead of resetting it.
                if (isNearVerticalEdge(Math.round(x6), p1, view) || isBottomEdge) {
                    return;
                }
                // Nothing is near a guide, so the guide and its extent are hidden. isBottomEdge is
                // deliberately left as it is.
                snapXf = 0.0F;
                this.diagonalLineStart = 0.0F;
                snapX2 = 0.0F;
                this.diagonalLineEnd = 0.0F;
                bottomHit = Boolean.FALSE;
                return;
            }
        }
        // This is reached when there is no selected sticker, no matrix, or an empty array. All
        // snap state, including isBottomEdge, is reset.
        snapXf = 0.0F;
        this.diagonalLineStart = 0.0F;
        snapX2 = 0.0F;
        this.diagonalLineEnd = 0.0F;
        isBottomEdge = false;
        bottomHit = Boolean.FALSE;
    }

    /**
     * Adds a sticker restored from saved JSON. The view scales the saved layout from
     * sourceWidth×sourceHeight to its own size. It sets the added sticker as the current one and
     * notifies the listener.
     */
    public final void addSticker2(Sticker sticker, StickerJson stickerJson, int id, float left, float top, float sourceWidth, float sourceHeight, double angle) {
        if (sticker == null || stickerJson == null) {
            return;
        }
        stickerJson.toString();
        float width = getWidth();
        float height = getHeight();

        sticker.getWidth();
        sticker.getHeight();

        // These are scale ratios from the saved canvas size to this view. A zero source size makes
        // them infinite, so callers must pass positive sizes. For example, a 1080-wide source
        // shown in a 540-wide view gives 0.5.
        float f6 = width / sourceWidth;
        float f7 = height / sourceHeight;
        // Rotation about the centre is applied first, then the scale. The translate is applied
        // last and scaled by the same ratios, so a saved left of 200 at ratio 0.5 lands at 100.
        sticker.getMatrix().postRotate((float) angle, sticker.getCenterPoint().x, sticker.getCenterPoint().y);
        sticker.getMatrix().postScale(f6, f7);
        sticker.getMatrix().postTranslate(left * f6, top * f7);
        float centerX = sticker.getCenterPoint().x;
        float centerY = sticker.getCenterPoint().y;
        this.currentSticker = sticker;

        if (sticker instanceof DrawableSticker) {
            stickerJson.toString();

            if (stickerJson.getXAngle() != null) {
                sticker.setXrotate(stickerJson.getXAngle().floatValue());
            }

            if (stickerJson.getYAngle() != null) {
                sticker.setYrotate(stickerJson.getYAngle().floatValue());
            }

            // Empty colour strings are skipped. Color.parseColor throws IllegalArgumentException
            // on text it cannot parse, so the code normalises the string first. Shadow and stroke
            // colours are only null-checked, not checked for being empty.
            if (stickerJson.getColor() != null && !stickerJson.getColor().isEmpty()) {
                sticker.setColor(Color.parseColor(AppUtils.normalizeColorCode(stickerJson.getColor())));
            }

            if (stickerJson.getStickerMaskColor() != null && !stickerJson.getStickerMaskColor().isEmpty()) {
                sticker.setStickerMaskColor(Color.parseColor(AppUtils.normalizeColorCode(stickerJson.getStickerMaskColor())));
            }

            if (stickerJson.getStickerMaskObGradientColor() != null) {
                sticker.setStickerMaskObGradientColor(stickerJson.getStickerMaskObGradientColor());
            }

            if (stickerJson.getStickerMaskPattern() != null && !stickerJson.getStickerMaskPattern().isEmpty()) {
                sticker.setStickerMaskPattern(stickerJson.getStickerMaskPattern());
            }

            if (stickerJson.getStickerMaskPatternType() != null) {
                sticker.setStickerMaskPatternType(stickerJson.getStickerMaskPatternType());
            }

            if (stickerJson.getStickerMaskEffect() != null && !stickerJson.getStickerMaskEffect().isEmpty()) {
                sticker.setStickerMaskEffect(stickerJson.getStickerMaskEffect());
            }

            if (stickerJson.getIsFlipVertical()) {
                sticker.setStickerFlipVertically(true);
            }

            if (stickerJson.getIsFlipHorizontal()) {
                sticker.setStickerFlipHorizontally(true);
            }

            if (stickerJson.getShadowEnable() != null) {
                sticker.setShadowEnable(stickerJson.getShadowEnable());
            }
            // Each shadow width and height value sets both the offset and the size fields.
            if (stickerJson.getShadowWidth() != null) {
                sticker.setStickerShadowDx(stickerJson.getShadowWidth());
                sticker.setStickerShadowWidth(stickerJson.getShadowWidth());
            }
            if (stickerJson.getShadowHeight() != null) {
                sticker.setStickerShadowDy(stickerJson.getShadowHeight());
                sticker.setStickerShadowHeight(stickerJson.getShadowHeight());
            }
            if (stickerJson.getShadowRadius() != null) {
                sticker.setStickerShadowBlurRadius(stickerJson.getShadowRadius());
            }
            if (stickerJson.getShadowOpacity() != null) {
                sticker.setStickerShadowOpacity(stickerJson.getShadowOpacity());
            }
            if (stickerJson.getShadowColor() != null) {
                sticker.setStickerShadowColor(Color.parseColor(AppUtils.normalizeColorCode(stickerJson.getShadowColor())));
            }

            if (stickerJson.getStrokeEnable() != null) {
                sticker.setStickerStrokeEnable(stickerJson.getStrokeEnable());
            }
            if (stickerJson.getStrokeWidth() != null) {
                sticker.setStickerStrokeSize(stickerJson.getStrokeWidth());
            }
            if (stickerJson.getStrokeColor() != null) {
                sticker.setStickerStrokeColor(Color.parseColor(AppUtils.normalizeColorCode(stickerJson.getStrokeColor())));
            }
            if (stickerJson.getStrokeOpacity() != null) {
                sticker.setStickerStrokeOpacity(stickerJson.getStrokeOpacity());
            }
            if (stickerJson.getStrokeGlow() != null) {
                sticker.setStickerStrokeGlow(stickerJson.getStrokeGlow());
            }

            // The filter value is only applied when there is a filter name, so a value without a
            // name is ignored.
            if (stickerJson.getFilterName() != null && !stickerJson.getFilterName().isEmpty()) {
                sticker.setStickerFilterName(stickerJson.getFilterName());
                sticker.setStickerFilterValue(stickerJson.getFilterValue());
            }

            if (stickerJson.getBrightness() != null) {
                sticker.setStickerBrightnessChange(stickerJson.getBrightness());
            }
            if (stickerJson.getContrast() != null) {
                sticker.setStickerContrastChange(stickerJson.getContrast());
            }
            if (stickerJson.getExposure() != null) {
                sticker.setStickerExposureChange(stickerJson.getExposure());
            }
            if (stickerJson.getSaturation() != null) {
                sticker.setStickerSaturationChange(stickerJson.getSaturation());
            }
            if (stickerJson.getWarmth() != null) {
                sticker.setStickerWarmthChange(stickerJson.getWarmth());
            }
            if (stickerJson.getSharpness() != null) {
                sticker.setStickerSharpnessChange(stickerJson.getSharpness());
            }
            if (stickerJson.getHighlights() != null) {
                sticker.setStickerHighlightChange(stickerJson.getHighlights());
            }
            if (stickerJson.getVignette() != null) {
                sticker.setStickerVignetteChange(stickerJson.getVignette());
            }
            if (stickerJson.getBlurValue() != null) {
                sticker.setStickerBlurChange(stickerJson.getBlurValue());
            }

            if (stickerJson.getMaskImage() != null && !stickerJson.getMaskImage().isEmpty()) {
                sticker.setMaskImage(stickerJson.getMaskImage());
            }
            if (stickerJson.getBlendFilter() != null && !stickerJson.getBlendFilter().isEmpty()) {
                sticker.setStickerBlendFilter(stickerJson.getBlendFilter());
            }
            // getStickerIndex() is unboxed without a null check, so the JSON must always supply an
            // index. -1 means "no saved index".
            if (stickerJson.getStickerIndex().intValue() != -1) {
                sticker.setIndex(stickerJson.getStickerIndex());
            }
            if (stickerJson.getLinkJson() != null) {
                sticker.setStickerLink(stickerJson.getLinkJson());
            }
            if (stickerJson.getLinkAdded() != null) {
                sticker.setISStickerLinkAdded(stickerJson.getLinkAdded());
            }

            stickerJson.toString();
            // This runs only for DrawableSticker, once all JSON properties have been set on it.
            applyStickerChanges();
            setStickerVisibilityNew(sticker);
        }

        sticker.setId(id);
        sticker.setStickerType(sticker.getStickerType());
        // These getters are used outside the DrawableSticker branch, so they apply to every
        // sticker type.
        sticker.setStickerLock(stickerJson.getStickerLock());
        sticker.setDrawingSticker(stickerJson.isDrawingSticker());

        // The stored position is the first mapped bound point, converted back by the view's own
        // scale. The code divides by getScaleX/getScaleY, which must not be zero.
        sticker.setStickerXpos((sticker.getMappedBoundPoints()[0] / getScaleX()));
        sticker.setStickerYpos((sticker.getMappedBoundPoints()[1] / getScaleY()));
        ArrayList<Sticker> list = this.stickers;
        list.add(sticker);

        // A sticker without a saved index gets one assigned relative to the end of the list. This
        // happens after it has been added, so the list already contains it.
        if (sticker.getIndex().intValue() == -1) {
            ViewMathUtils.setIndexFromEnd(list, 1, sticker);
        }
        StickerEventListener listener = this.stickerListener;
        if (listener != null) {
            listener.onStickerLocked(sticker);
        }
        invalidate();
    }

    /**
     * Returns the first sticker with a matching id, or null if there is none. A match also becomes
     * the selected sticker and causes a redraw, so this is not a pure lookup.
     */
    public final Sticker getStickerById(int id) {
        Sticker sticker = null;
        if (this.stickers != null) {
            Iterator it = this.stickers.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Sticker sticker2 = (Sticker) it.next();
                if (sticker2.getId() == id) {
                    this.currentSticker = sticker2;
                    invalidate();
                    sticker = sticker2;
                    break;
                }
            }
        }
        return sticker;
    }

    /**
     * Checks whether currentX lies within snapThreshold of one of the y values at indices 1, 3, 5
     * and 7 of p1. The check only runs when p1 is non-empty and holds at most 16 values, and p1
     * then needs at least 8 entries.
     */
    public final boolean isWithinSnapRange(float currentX, float[] p1, View view) {
        int length = p1.length;
        boolean inRange = false;
        if (length > 0 && p1.length <= 16) {
            float y0 = p1[1];
            float y1 = p1[3];
            float y2 = p1[5];
            float y3 = p1[7];
            // The rotation is rounded to whole degrees, so right angles are detected exactly. Only
            // 0, ±90 and ±180 count; for example, 270 falls into the per-value branch.
            float viewRotation = Math.round(view.getRotation());
            int threshold = snapThreshold;
            if (viewRotation != -0.0F && viewRotation != -90.0F && viewRotation != -180.0F && viewRotation != 90.0F && viewRotation != 180.0F) {
                // For any other rotation, being within range of any one of the four values is
                // enough. With threshold 10 and values {100, 300, 120, 280}, x = 295 is in range.
                if ((!(currentX >= Math.round(y0) - threshold) || !(currentX <= Math.round(y0) + threshold))
                        && (!(currentX >= Math.round(y1) - threshold) || !(currentX <= Math.round(y1) + threshold))
                        && (!(currentX >= Math.round(y2) - threshold) || !(currentX <= Math.round(y2) + threshold))
                        && (!(currentX >= Math.round(y3) - threshold) || !(currentX <= Math.round(y3) + threshold))) {
                    return inRange;
                }
            } else {
                // axis-aligned: only the smallest edge coordinate is checked
                float min = Math.min((float) Math.min(Math.round(y0), Math.round(y1)),
                        (float) Math.min(Math.round(y2), Math.round(y3)));
                float range = threshold;
                if (!(currentX >= min - range) || !(currentX <= min + range)) {
                    return inRange;
                }
            }
            inRange = true;
        }
        return inRange;
    }
}
