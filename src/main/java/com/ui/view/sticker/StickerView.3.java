package com.ui.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import unnamed.AppUtils;
import unnamed.DrawableSticker;
import unnamed.EditorDefaults;
import unnamed.Sticker;
import unnamed.StickerEventListener;
import unnamed.StickerJson;
import unnamed.TextSticker3;
import unnamed.ViewMathUtils;

/**
 * Canvas view holding the stickers; handles snapping, resizing, rotation and
 * replacement of the selected sticker.
 */
public class StickerView extends FrameLayout {

    public float oldDistance;
    public Sticker currentSticker;
    public boolean hasSelection;
    public StickerEventListener stickerListener;
    public float oldRotation;
    public float temp = 0.0F;
    public boolean isDragging2 = false;
    public final ArrayList<Sticker> stickers;
    public final Paint borderPaint;
    public final Paint guideLinePaint;
    public final RectF stickerRect;
    public final Matrix moveMatrix;
    public final Matrix stickerMatrix;
    public final float[] bitmapPoints;
    public PointF midPoint;
    public float baseTextSize;
    public Bitmap blurBitmap;
    public Bitmap mirrorBitmap;
    public final int minStickerWidth;
    public int filterValue;
    public int brushType;
    public int anchorEdgeX;
    public float initialWidth;
    public float dragStep;
    public boolean isFlipLocked;
    public boolean dragging;
    public boolean isCenterSnapped;
    public boolean isBottomSnapped;
    public boolean flipping;
    public boolean isCenterVerticalSnapped;
    public boolean isCornerSnapped;
    public final int snapThreshold;
    public Boolean hasVerticalLine;
    public float verticalLineStartX;
    public float verticalLineStartY;
    public float verticalLineEndX;
    public float verticalLineEndY;
    public Boolean hasCenterLine;
    public float centerLineStartX;
    public float centerLineStartY;
    public float centerLineEndX;
    public float centerLineEndY;
    public Boolean hasBottomLine;
    public float bottomLineStartX;
    public float bottomLineStartY;
    public float bottomLineEndX;
    public float bottomLineEndY;
    public Boolean hasLeftLine;
    public float leftLineStartX;
    public float leftLineStartY;
    public float leftLineEndX;
    public float leftLineEndY;
    public Boolean hasDiagonalLine;
    public float diagonalLineStartX;
    public float diagonalLineStartY;
    public float diagonalLineEndX;
    public float diagonalLineEndY;
    public Boolean cornerHit;
    public float centerX1;
    public float centerY1;
    public float centerX2;
    public float centerY2;
    public boolean hasGuideX;
    public boolean hasCenterGuide;
    public boolean hasSnapTarget;
    public boolean hasSnapped;
    public boolean bottomFound;
    public boolean cornerFound;
    public float revertOffsetX;
    public float revertOffsetY;
    public final Context activity;

    /**
     * Snaps the given x to the view's bounds: for axis-aligned views the left edge is used,
     * otherwise the corner within the snap threshold. Returns 0 when no corner is near.
     */
    public final float snapXToBounds(float x, View view) {
        mapViewPoints(view);
        // The mapped bounds hold x,y pairs, so the even indices 0, 2, 4 and 6 are the four corner
        // x values.
        float[] points = mapViewPoints(view);
        float halfWidth = view.getWidth() / 2.0F;
        float x0 = points[0];
        float x1 = points[2];
        float x2 = points[4];
        float x3 = points[6];
        // Rounding first lets small drift count as axis-aligned: a rotation of 89.6 rounds to 90
        // and takes the leftmost-corner branch. A rotation of 270 or -270 is not in the list and
        // takes the threshold branch.
        float angle = Math.round(view.getRotation());
        // Axis-aligned when the rounded angle is 0, ±90 or 180: the result is the leftmost rounded
        // corner x plus half the view width. Otherwise it is the first corner, in order 0 to 3,
        // whose rounded x lies within snapThreshold of x, plus half the width; 0 means no corner
        // matched, so callers cannot tell it from a real snap to x = 0.
        return (angle == -0.0F || angle == -90.0F || angle == -180.0F || angle == 90.0F || angle == 180.0F) ? (Math.min(Math.min(Math.round(x0), Math.round(x1)), Math.min(Math.round(x2), Math.round(x3))) + halfWidth) : ((x >= (Math.round(x0) - snapThreshold) && x <= (Math.round(x0) + snapThreshold)) ? (Math.round(x0) + halfWidth) : ((x >= (Math.round(x1) - snapThreshold) && x <= (Math.round(x1) + snapThreshold)) ? (Math.round(x1) + halfWidth) : ((x >= (Math.round(x2) - snapThreshold) && x <= (Math.round(x2) + snapThreshold)) ? (Math.round(x2) + halfWidth) : ((x >= (Math.round(x3) - snapThreshold) && x <= (Math.round(x3) + snapThreshold)) ? (Math.round(x3) + halfWidth) : 0.0F))));
    }

    public final void removeStickerById(int id) {
        if (this.stickers != null) {
            // The loop breaks right after remove(), so the iterator is not advanced after the list
            // changes. Only the first sticker with a matching id is removed.
            Iterator iterator = this.stickers.iterator();
            Sticker sticker;
            while (true) {
                if (!iterator.hasNext())
                    return;
                sticker = (Sticker) iterator.next();
                if (sticker.getId() == id) {
                    this.stickers.remove(sticker);
                    // This clears the selection when the removed sticker is the selected one, so
                    // later edits don't act on a sticker that is no longer in the list.
                    if (this.currentSticker == sticker)
                        this.currentSticker = null;
                    // Layer indices are rebuilt after removal so the remaining stickers keep a
                    // gap-free order.
                    setStickerLayerIndex(true);
                    hideIcons();
                    invalidate();
                    break;
                }
            }
        }
    }

    /**
     * Snaps the given x to the sticker's mapped bounds, the same way as {@link #snapXToBounds}.
     */
    public final float snapStickerX(Sticker sticker, float x) {
        if (sticker.getMappedBoundPoints() != null) {
            float[] points = sticker.getMappedBoundPoints();
            float halfWidth = (sticker.getWidth() * sticker.getCurrentScaleX()) / 2.0F;
            float x0 = points[0];
            float x1 = points[2];
            float x2 = points[4];
            float x3 = points[6];
            float angle = Math.round(sticker.getCurrentAngle());
            // Same rule as snapXToBounds, with half the width taken from the unscaled width times
            // the current x scale. For example, width 200 at scale 0.5 gives a half width of 50.
            return (angle == -0.0F || angle == -90.0F || angle == -180.0F || angle == 90.0F || angle == 180.0F) ? (Math.min(Math.min(Math.round(x0), Math.round(x1)), Math.min(Math.round(x2), Math.round(x3))) + halfWidth) : ((x >= (Math.round(x0) - snapThreshold) && x <= (Math.round(x0) + snapThreshold)) ? (Math.round(x0) + halfWidth) : ((x >= (Math.round(x1) - snapThreshold) && x <= (Math.round(x1) + snapThreshold)) ? (Math.round(x1) + halfWidth) : ((x >= (Math.round(x2) - snapThreshold) && x <= (Math.round(x2) + snapThreshold)) ? (Math.round(x2) + halfWidth) : ((x >= (Math.round(x3) - snapThreshold) && x <= (Math.round(x3) + snapThreshold)) ? (Math.round(x3) + halfWidth) : 0.0F))));
        }
        // With no mapped bounds there is nothing to snap to, so this returns the same 0 as a miss.
        return 0.0F;
    }

    public final void replaceCurrentSticker(Sticker sticker) {
        try {
            if (this.currentSticker == null)
                return;
            getWidth();
            getHeight();
            // The new sticker takes over the old matrix, so it appears at the same position, scale
            // and rotation.
            sticker.setMatrix(this.currentSticker.getMatrix());
            try {
                // The slot comes from the old sticker's place in the list. If currentSticker is
                // not in the list, index is -1, set() throws, and the catch below leaves the list
                // unchanged.
                int index = this.stickers.indexOf(this.currentSticker);
                // Id and layer index are carried over so lookups by id and the z order still find
                // this slot.
                sticker.setId(this.currentSticker.getId());
                sticker.setIndex(this.currentSticker.getIndex());
                sticker.setStickerType(sticker.getStickerType());
                this.stickers.set(index, sticker);
                this.currentSticker = sticker;
                sticker.toString();
                // The listener is told through onStickerDeleted with the new sticker, as in
                // replaceLogoSticker.
                if (this.stickerListener != null)
                    this.stickerListener.onStickerDeleted(sticker);
                postInvalidate();
                return;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                return;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return;
        }
    }

    /**
     * Resizes the current sticker from the slider value, keeping its aspect ratio.
     */
    public final void resizeSticker(int mMaxT) {
        if (mMaxT > 0) {
            float mBestPercent1 = initialWidth;
            float mBestPercent2 = dragStep;
            float newWidth = 0;
            float newHeight = 0;

            // initialWidth and dragStep act as a base height and width. The longer side follows
            // the slider and the other side is scaled to keep the ratio. For example, with base
            // 100 x 50, baseTextSize 40 and a slider value of 200: 200/4 - 40/4 + 100 = 140 wide
            // and 140 * 50/100 = 70 high.
            if (mBestPercent1 == mBestPercent2) {
                // mMaxT / 4 is integer division, so the slider moves the size in steps of one unit
                // per 4 slider units.
                newWidth = (mMaxT / 4) - (baseTextSize / 4) + mBestPercent2;
                newHeight = newWidth;
            } else if (mBestPercent2 > mBestPercent1) {
                newWidth = (mMaxT / 4) - (baseTextSize / 4) + mBestPercent2;
                newHeight = newWidth * mBestPercent1 / mBestPercent2;
            } else if (mBestPercent2 < mBestPercent1) {
                newHeight = ((mMaxT / 4) - (baseTextSize / 4)) + mBestPercent1;
                newWidth = newHeight * mBestPercent2 / mBestPercent1;
            }
            // The stroke size grows by the larger of the two scale factors, so the stroke keeps up
            // with the dimension that grew most.
            if (this.currentSticker.getOldStrokeSize() != 0.0f) {
                float scaleX = newWidth / this.currentSticker.getWidth();
                float scaleY = newHeight / this.currentSticker.getHeight();
                float scale = Math.max(scaleX, scaleY);
                this.currentSticker.setOldStrokeSize(this.currentSticker.getOldStrokeSize() * scale);
            }
            int opacity = EditorDefaults.opacityA;
            // Sizes of 20 or less on both sides are not applied, so the sticker is never shrunk to
            // almost nothing. The cast assumes the current sticker is a DrawableSticker.
            if (newWidth > 20 || newHeight > 20) {
                ((DrawableSticker) this.currentSticker).setStickerWidthAndHeight(newWidth, newHeight);
            }
            if (currentSticker.isShadowEnable()) {
                // Shadow offsets scale with the new size relative to the base size in
                // revertOffsetX/Y. For example, width 140, a base of 100 and an offset of 10 give
                // 14.
                currentSticker.setStickerShadowWidth(newWidth * revertOffsetX / mBestPercent2);
                currentSticker.setStickerShadowHeight(newHeight * revertOffsetY / mBestPercent1);
                updateShadow();
            } else {
                invalidate();
            }
            // A sticker rotated around the x or y axis needs its 3D projection redrawn after a
            // size change.
            if (currentSticker != null && (currentSticker.getXrotate() != 0 || currentSticker.getYrotate() != 0)) {
                DrawableSticker drawableSticker = (DrawableSticker) currentSticker;
                drawableSticker.draw3DRotation();
            }
        }
    }

    /**
     * Places a logo sticker on the canvas, scaled from the given canvas size to this view's
     * size, and copies the saved properties from the json onto it.
     */
    public final void replaceLogoSticker(Sticker sticker, StickerJson logoJson, int id, float x, float y,
                                         float canvasWidth, float canvasHeight, double angle) {
        if (sticker != null && logoJson != null) {
            float viewWidth = getWidth();
            float viewHeight = getHeight();
            sticker.getWidth();
            sticker.getHeight();
            // Positions in the json refer to a canvas of canvasWidth x canvasHeight. They are
            // mapped to this view by the ratio of sizes: a 1080-wide canvas shown in a 540-wide
            // view gives scaleX 0.5.
            float scaleX = viewWidth / canvasWidth;
            float scaleY = viewHeight / canvasHeight;
            // The order is rotate, then scale, then translate. The translation is already in view
            // units because x and y are multiplied by the scale themselves.
            sticker.getMatrix().postRotate((float) angle);
            sticker.getMatrix().postScale(scaleX, scaleY);
            sticker.getMatrix().postTranslate(x * scaleX, y * scaleY);
            sticker.getWidth();
            sticker.getCurrentScale();
            sticker.getWidth();
            sticker.getCurrentScale();
            float[] values = logoJson.getValues();
            double powX = Math.pow(values[0], 2.0);
            Math.sqrt(Math.pow(values[1], 2.0) + powX);
            double powY = Math.pow(values[4], 2.0);
            Math.sqrt(Math.pow(values[3], 2.0) + powY);
            if (sticker instanceof DrawableSticker) {
                sticker.setId(id);
                // The current scale is stored before the json properties are applied, so later
                // resizes have the placed scale as their base.
                sticker.setTempScale(sticker.getCurrentScale());
                sticker.setStickerType(sticker.getStickerType());
                sticker.setStickerVisible(logoJson.getStickerVisible());
                sticker.setAlpha(logoJson.getOpacity());
                sticker.setStickerLock(logoJson.getStickerLock());
                sticker.setDrawingSticker(logoJson.isDrawingSticker());
                // Overwrites the type set just above with the one saved in the json.
                sticker.setStickerType(logoJson.getStickerType());
                // The stored position is the first mapped corner divided by this view's own scale,
                // to undo any zoom of the view itself.
                sticker.setStickerXpos(sticker.getMappedBoundPoints()[0] / getScaleX());
                sticker.setStickerYpos(sticker.getMappedBoundPoints()[1] / getScaleY());
                logoJson.toString();
                if (logoJson.getXAngle() != null) {
                    sticker.setXrotate(logoJson.getXAngle().floatValue());
                }
                if (logoJson.getYAngle() != null) {
                    sticker.setYrotate(logoJson.getYAngle().floatValue());
                }
                if (logoJson.getColor() != null && !logoJson.getColor().isEmpty()) {
                    // Colors go through AppUtils.normalizeColor before Color.parseColor.
                    // Color.parseColor throws IllegalArgumentException on a string it can't read,
                    // and nothing here catches it.
                    sticker.setColor(Color.parseColor(AppUtils.normalizeColor(logoJson.getColor())));
                }
                if (logoJson.getStickerMaskColor() != null && !logoJson.getStickerMaskColor().isEmpty()) {
                    sticker.setStickerMaskColor(Color.parseColor(AppUtils.normalizeColor(logoJson.getStickerMaskColor())));
                }
                if (logoJson.getStickerMaskObGradientColor() != null) {
                    sticker.setStickerMaskObGradientColor(logoJson.getStickerMaskObGradientColor());
                }
                if (logoJson.getStickerMaskPattern() != null && !logoJson.getStickerMaskPattern().isEmpty()) {
                    sticker.setStickerMaskPattern(logoJson.getStickerMaskPattern());
                }
                if (logoJson.getStickerMaskPatternType() != null) {
                    sticker.setStickerMaskPatternType(logoJson.getStickerMaskPatternType());
                }
                if (logoJson.getStickerMaskEffect() != null && !logoJson.getStickerMaskEffect().isEmpty()) {
                    sticker.setStickerMaskEffect(logoJson.getStickerMaskEffect());
                }
                if (logoJson.getIsFlipVertical()) {
                    sticker.setStickerFlipVertically(true);
                }
                if (logoJson.getIsFlipHorizontal()) {
                    sticker.setStickerFlipHorizontally(true);
                }
                if (logoJson.getShadowEnable() != null) {
                    sticker.setShadowEnable(logoJson.getShadowEnable());
                }
                if (logoJson.getShadowWidth() != null) {
                    sticker.setStickerShadowDx(logoJson.getShadowWidth());
                    sticker.setStickerShadowWidth(logoJson.getShadowWidth());
                    Log.i("StickerView",
                            "replaceLogoStickerImmediately:logoJson.getShadowWidth() " + logoJson.getShadowWidth());
                }
                if (logoJson.getShadowHeight() != null) {
                    sticker.setStickerShadowDy(logoJson.getShadowHeight());
                    sticker.setStickerShadowHeight(logoJson.getShadowHeight());
                    Log.i("StickerView",
                            "replaceLogoStickerImmediately:logoJson.getShadowHeight() " + logoJson.getShadowHeight());
                }
                if (logoJson.getShadowRadius() != null) {
                    sticker.setStickerShadowBlurRadius(logoJson.getShadowRadius());
                }
                if (logoJson.getShadowOpacity() != null) {
                    sticker.setStickerShadowOpacity(logoJson.getShadowOpacity());
                }
                if (logoJson.getShadowColor() != null) {
                    sticker.setStickerShadowColor(Color.parseColor(AppUtils.normalizeColor(logoJson.getShadowColor())));
                }
                if (logoJson.getStrokeEnable() != null) {
                    sticker.setStickerStrokeEnable(logoJson.getStrokeEnable());
                }
                if (logoJson.getStrokeWidth() != null) {
                    sticker.setStickerStrokeSize(logoJson.getStrokeWidth());
                }
                if (logoJson.getStrokeColor() != null) {
                    sticker.setStickerStrokeColor(Color.parseColor(AppUtils.normalizeColor(logoJson.getStrokeColor())));
                }
                if (logoJson.getStrokeOpacity() != null) {
                    sticker.setStickerStrokeOpacity(logoJson.getStrokeOpacity());
                }
                if (logoJson.getStrokeGlow() != null) {
                    sticker.setStickerStrokeGlow(logoJson.getStrokeGlow());
                }
                if (logoJson.getFilterName() != null && !logoJson.getFilterName().isEmpty()) {
                    sticker.setStickerFilterName(logoJson.getFilterName());
                    sticker.setStickerFilterValue(logoJson.getFilterValue());
                }
                if (logoJson.getBrightness() != null) {
                    sticker.setStickerBrightnessChange(logoJson.getBrightness());
                }
                if (logoJson.getContrast() != null) {
                    sticker.setStickerContrastChange(logoJson.getContrast());
                }
                if (logoJson.getExposure() != null) {
                    sticker.setStickerExposureChange(logoJson.getExposure());
                }
                if (logoJson.getSaturation() != null) {
                    sticker.setStickerSaturationChange(logoJson.getSaturation());
                }
                if (logoJson.getWarmth() != null) {
                    sticker.setStickerWarmthChange(logoJson.getWarmth());
                }
                if (logoJson.getSharpness() != null) {
                    sticker.setStickerSharpnessChange(logoJson.getSharpness());
                }
                if (logoJson.getHighlights() != null) {
                    sticker.setStickerHighlightChange(logoJson.getHighlights());
                }
                if (logoJson.getVignette() != null) {
                    sticker.setStickerVignetteChange(logoJson.getVignette());
                }
                if (logoJson.getBlurValue() != null) {
                    sticker.setStickerBlurChange(logoJson.getBlurValue());
                }
                if (logoJson.getMaskImage() != null && !logoJson.getMaskImage().isEmpty()) {
                    sticker.setMaskImage(logoJson.getMaskImage());
                }
                if (logoJson.getBlendFilter() != null && !logoJson.getBlendFilter().isEmpty()) {
                    sticker.setStickerBlendFilter(logoJson.getBlendFilter());
                }
                // getStickerIndex() is unboxed here, so a null index in the json would throw. -1
                // means that no index was saved.
                if (logoJson.getStickerIndex().intValue() != -1) {
                    sticker.setIndex(logoJson.getStickerIndex());
                }
                if (logoJson.getLinkJson() != null) {
                    sticker.setStickerLink(logoJson.getLinkJson());
                }
                if (logoJson.getLinkAdded() != null) {
                    sticker.setISStickerLinkAdded(logoJson.getLinkAdded());
                }
                logoJson.toString();
                // Only the DrawableSticker branch sets currentSticker. For other stickers, the add
                // below appends whatever sticker was selected before, which may be null.
                this.currentSticker = sticker;
            } else {
                Log.i("StickerView", "replaceLogoStickerImmediately: Else");
            }
            this.stickers.add(this.currentSticker);
            // A sticker without a saved index gets one assigned from the list it has just joined.
            if (sticker.getIndex().intValue() == -1) {
                ViewMathUtils.assignIndex(this.stickers, 1, sticker);
            }
            setStickerVisibilityNew(this.currentSticker);
            if (this.stickerListener != null) {
                this.stickerListener.onStickerDeleted(this.currentSticker);
            }
            onStickerAdded();
        }
    }

    /**
     * Scales the text size of a text sticker by the ratio of the new size to the last one,
     * clamped to 6..260.
     */
    public final void setTextStickerSize(Sticker sticker, float size) {
        if (sticker != null && sticker instanceof TextSticker3) {
            TextSticker3 textSticker = (TextSticker3) sticker;
            textSticker.setUpdatedTextSize(true);
            // The new text size is the current one times the ratio of the new slider size to the
            // last applied one. For example, 30 * 40 / 20 gives 60.
            float textSize = textSticker.getTextSize() * size / this.baseTextSize;
            // baseTextSize only advances when the result is inside 6..260. After a clamp the old
            // base stays, so the next ratio is still measured from the last size that was
            // accepted.
            if (textSize >= 6.0F && textSize <= 260.0F) {
                // The shared default in EditorDefaults.strokeWidthO is updated with each applied
                // text size, including the clamped ones.
                EditorDefaults.strokeWidthO = textSize;
                textSticker.setMaxTextSize(textSize);
                textSticker.resizeText();
                this.baseTextSize = size;
            } else if (textSize < 6.0F) {
                EditorDefaults.strokeWidthO = 6.0F;
                textSticker.setMaxTextSize(6.0F);
                textSticker.resizeText();
            } else if (textSize > 260.0F) {
                EditorDefaults.strokeWidthO = 260.0F;
                textSticker.setMaxTextSize(260.0F);
                textSticker.resizeText();
            }
        }
    }

    /**
     * Swaps current sticker
     */
    public final void swapCurrentSticker(Sticker sticker) {
        try {
            if (this.currentSticker == null || sticker == null)
                return;
            getWidth();
            getHeight();
            sticker.setMatrix(this.currentSticker.getMatrix());
            try {
                // An index of -1 makes set() throw, and the catch leaves the list unchanged.
                // Unlike replaceCurrentSticker, this keeps the new sticker's own layer index and
                // notifies no listener.
                int index = this.stickers.indexOf(this.currentSticker);
                sticker.setId(this.currentSticker.getId());
                sticker.setStickerType(sticker.getStickerType());
                sticker.setStickerLock(this.currentSticker.isStickerLock());
                sticker.setDrawingSticker(this.currentSticker.isDrawingSticker());
                // The new sticker's position is read after it takes the old matrix, so it records
                // the inherited placement in the view's unscaled units.
                sticker.setStickerXpos(sticker.getMappedBoundPoints()[0] / getScaleX());
                sticker.setStickerYpos(sticker.getMappedBoundPoints()[1] / getScaleY());
                this.stickers.set(index, sticker);
                this.currentSticker = sticker;
                invalidate();
                return;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                return;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return;
        }
    }

    /**
     * This clears all snap state and guide-line coordinates, so no stale guides are drawn or
     * snapped to at the start of the next gesture.
     */
    public final void resetStickerFlags() {
        isFlipLocked = false;
        dragging = false;
        isCenterSnapped = false;
        isBottomSnapped = false;
        flipping = false;
        isCenterVerticalSnapped = false;
        isCornerSnapped = false;
        verticalLineEndX = 0;
        verticalLineEndY = 0;
        verticalLineStartX = 0;
        verticalLineStartY = 0;
        hasVerticalLine = false;
        bottomLineStartX = 0;
        bottomLineEndX = 0;
        bottomLineStartY = 0;
        bottomLineEndY = 0;
        hasBottomLine = false;
        centerLineStartX = 0;
        centerLineEndX = 0;
        centerLineStartY = 0;
        centerLineEndY = 0;
        hasCenterLine = false;
        leftLineStartX = 0;
        leftLineEndX = 0;
        leftLineStartY = 0;
        leftLineEndY = 0;
        hasLeftLine = false;
        diagonalLineStartX = 0;
        diagonalLineEndX = 0;
        diagonalLineStartY = 0;
        diagonalLineEndY = 0;
        hasDiagonalLine = false;
        centerX1 = 0;
        centerX2 = 0;
        centerY1 = 0;
        centerY2 = 0;
        cornerHit = false;
        hasGuideX = false;
        hasCenterGuide = false;
        hasSnapTarget = false;
        hasSnapped = false;
        bottomFound = false;
        cornerFound = false;
    }

    public final void rotateCurrentSticker(float rotateAngle) {
        // midPoint has to be set before the rotation below uses it as the pivot.
        getMappedCenter();
        if (isStickerInactive())
            return;
        Sticker sticker = this.currentSticker;
        if (sticker != null) {
            this.stickerMatrix.set(sticker.getMatrix());
            PointF point = this.midPoint;
            // The rotation is relative: the difference between the target angle and the current
            // angle is added, about the mapped center, so the result ends up at rotateAngle.
            this.stickerMatrix.postRotate(rotateAngle - this.currentSticker.getCurrentAngle(), point.x, point.y);
            this.currentSticker.setMatrix(this.stickerMatrix);
            // Marks that the sticker was changed by a transform. The flag is not cleared here.
            isDragging2 = true;
            if (hasSelection) {
                syncSticker(this.currentSticker);
            }
            invalidate();
        }
    }
}
