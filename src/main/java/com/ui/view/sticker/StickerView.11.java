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
import unnamed.AppUtils;
import unnamed.DrawableSticker;
import unnamed.Sticker;
import unnamed.StickerEventListener;
import unnamed.StickerJson;
import unnamed.ViewMathUtils;

public class StickerView extends FrameLayout {

    public final Context context;
    public final ArrayList stickers;
    public Bitmap maskBitmap;
    public Paint paint;
    public final PorterDuffXfermode clearXfermode;
    public int drawableWidth, drawableHeight;
    public Sticker currentSticker;
    public final Matrix stickerMatrix;

    public boolean snapEnabled2;
    public float bottomLineStartX;
    public float bottomLineStartY;
    public Boolean hasBottomLine;
    public float baseScale;
    public float baseHeight2 = 0;
    public float baseSpacingX;
    public float bottomHandle;
    public StickerEventListener stickerListener;
    public float maxScale;
    public boolean isDragging2 = false;


    public final int snapThreshold;
    public boolean hasSnapTarget;


    public final void alignToGuides(float[] mappedBoundPoints, float[] storedBoundPoints, View view) {
        // On null state or empty point arrays, every guide field is reset so no stale guide line
        // remains.
        if (currentSticker == null || stickerMatrix == null || mappedBoundPoints.length <= 0 || storedBoundPoints.length <= 0) {
            bottomLineStartX = 0f;
            bottomLineStartY = 0f;
            baseScale = 0f;
            bottomHandle = 0f;
            hasSnapTarget = false;
            hasBottomLine = false;
            return;
        }

        // Y coordinates of the four corners; the first one near a guide is used

        float y1 = mappedBoundPoints[1];
        float y2 = mappedBoundPoints[3];
        float y3 = mappedBoundPoints[5];
        float y4 = mappedBoundPoints[7];

        // The array is larger than the nine values Matrix.getValues writes; only the first nine
        // are read.
        float[] originalValues = new float[16];
        stickerMatrix.getValues(originalValues);
        // Column lengths of the 2x2 part give scale regardless of rotation; for example scaleX 0.6
        // and skewX 0.8 give 1.0.
        float scaleXFactor = (float) Math.sqrt(Math.pow(originalValues[Matrix.MSCALE_X], 2) + Math.pow(originalValues[Matrix.MSKEW_X], 2));
        float scaleYFactor = (float) Math.sqrt(Math.pow(originalValues[Matrix.MSKEW_Y], 2) + Math.pow(originalValues[Matrix.MSCALE_Y], 2));

        float translatePosX = getMatrixTranslateX(stickerMatrix);
        float translatePosY = getMatrixTranslateY(stickerMatrix); // current visual top edge

        float stickerWidth = currentSticker.getWidth();
        float width = stickerWidth * currentSticker.getCurrentScaleX();

        float stickerHeight = currentSticker.getHeight();
        float height = stickerHeight * currentSticker.getCurrentScaleY();

        float currentAngle = currentSticker.getCurrentAngle();

        // Corners are tried in order y1, y2, y3, y4, and the first one within snap range wins;
        // later corners are not checked once an earlier one matches.
        if (isWithinSnapRange(Math.round(y1), storedBoundPoints, view)) {
            // Record the min and max bound values for the guide line.
            bottomLineStartX = 0f;
            // Both extents are zeroed just before use, so the "== 0f" branches below always take
            // the new min and max; the else branches never run in this method.
            baseScale = 0f;
            float minPointX = minBoundCorner(mappedBoundPoints, storedBoundPoints);
            float maxPointX = maxBoundXUnchecked(mappedBoundPoints, storedBoundPoints);
            if (bottomLineStartX == 0f)
                bottomLineStartX = minPointX;
            else if (bottomLineStartX > minPointX)
                bottomLineStartX = minPointX;

            if (baseScale == 0f)
                baseScale = maxPointX;
            else if (baseScale < maxPointX)
                baseScale = maxPointX;

            // bottomY is the guide position for the matched corner's rounded Y; it is stored both
            // as the guide line's Y and as bottomHandle.
            float bottomY = snapViewToEdge(Math.round(y1), view);
            bottomLineStartY = bottomY;
            bottomHandle = bottomY;
            hasBottomLine = true;
            hasSnapTarget = true;

            // If near the bottom edge, move it so that it exactly snaps in place.
            if (snapEnabled2 && translatePosY >= bottomY - snapThreshold && translatePosY <= bottomY + snapThreshold) {
                // Translate so that the view's top edge = bottomY; preserve angle & scale:
                float transitionY = bottomY; // desired Y for the rect’ top
                float transitionX = translatePosX;

                // setTranslate discards the current matrix, so rotation and scale are rebuilt
                // afterwards from currentAngle and the magnitudes taken from the old matrix
                // values.
                stickerMatrix.setTranslate(transitionX, transitionY);

                // Rotation is applied before scale, both about the new translation point, so that
                // point stays fixed.
                stickerMatrix.postRotate(currentAngle, transitionX, transitionY);

                // The factors are vector lengths, so any sign from a flip is lost when the matrix
                // is rebuilt.
                stickerMatrix.postScale(scaleXFactor, scaleYFactor, transitionX, transitionY);

            }
        } else if (isWithinSnapRange(Math.round(y2), storedBoundPoints, view)) {
            bottomLineStartX = 0f;
            baseScale = 0f;
            float minPointX = minBoundCorner(mappedBoundPoints, storedBoundPoints);
            float maxPointX = maxBoundXUnchecked(mappedBoundPoints, storedBoundPoints);
            if (bottomLineStartX == 0f)
                bottomLineStartX = minPointX;
            else if (bottomLineStartX > minPointX)
                bottomLineStartX = minPointX;

            if (baseScale == 0f)
                baseScale = maxPointX;
            else if (baseScale < maxPointX)
                baseScale = maxPointX;

            float bottomY = snapViewToEdge(Math.round(y2), view);
            bottomLineStartY = bottomY;
            bottomHandle = bottomY;
            hasBottomLine = true;
            hasSnapTarget = true;

            // If near the bottom edge, move it so that it exactly snaps in place.
            if (snapEnabled2 && translatePosY - width >= bottomY - snapThreshold && translatePosY - width <= bottomY + snapThreshold) {
                // Translate so that the matching edge lands on bottomY; preserve angle & scale:
                float transitionY = bottomY + width;
                float transitionX = translatePosX;

                stickerMatrix.setTranslate(transitionX, transitionY);

                stickerMatrix.postRotate(currentAngle, transitionX, transitionY);

                stickerMatrix.postScale(scaleXFactor, scaleYFactor, transitionX, transitionY);

            } else if (snapEnabled2 && translatePosY + width >= bottomY - snapThreshold && translatePosY + width <= bottomY + snapThreshold) {
                // Translate so that the matching edge lands on bottomY; preserve angle & scale:
                float transitionY = bottomY - width;
                float transitionX = translatePosX;

                stickerMatrix.setTranslate(transitionX, transitionY);

                stickerMatrix.postRotate(currentAngle, transitionX, transitionY);

                stickerMatrix.postScale(scaleXFactor, scaleYFactor, transitionX, transitionY);

            }
        } else if (isWithinSnapRange(Math.round(y3), storedBoundPoints, view)) {
            bottomLineStartX = 0f;
            baseScale = 0f;
            float minPointX = minBoundCorner(mappedBoundPoints, storedBoundPoints);
            float maxPointX = maxBoundXUnchecked(mappedBoundPoints, storedBoundPoints);
            if (bottomLineStartX == 0f)
                bottomLineStartX = minPointX;
            else if (bottomLineStartX > minPointX)
                bottomLineStartX = minPointX;

            if (baseScale == 0f)
                baseScale = maxPointX;
            else if (baseScale < maxPointX)
                baseScale = maxPointX;

            float bottomY = snapViewToEdge(Math.round(y3), view);
            bottomLineStartY = bottomY;
            bottomHandle = bottomY;
            hasBottomLine = true;
            hasSnapTarget = true;

            // If near the bottom edge, move it so that it exactly snaps in place.
            if (snapEnabled2 && translatePosY - height >= bottomY - snapThreshold && translatePosY - height <= bottomY + snapThreshold) {
                // Translate so that the matching edge lands on bottomY; preserve angle & scale:
                float transitionY = bottomY + height;
                float transitionX = translatePosX;

                stickerMatrix.setTranslate(transitionX, transitionY);

                stickerMatrix.postRotate(currentAngle, transitionX, transitionY);

                stickerMatrix.postScale(scaleXFactor, scaleYFactor, transitionX, transitionY);

            } else if (snapEnabled2 && translatePosY + height >= bottomY - snapThreshold && translatePosY + height <= bottomY + snapThreshold) {
                // Translate so that the matching edge lands on bottomY; preserve angle & scale:
                float transitionY = bottomY - height;
                float transitionX = translatePosX;

                stickerMatrix.setTranslate(transitionX, transitionY);

                stickerMatrix.postRotate(currentAngle, transitionX, transitionY);

                stickerMatrix.postScale(scaleXFactor, scaleYFactor, transitionX, transitionY);

            }
        } else if (isWithinSnapRange(Math.round(y4), storedBoundPoints, view)) {
            // Last corner near a guide: keep the current guide state.
        } else if (!hasSnapTarget) {
            bottomLineStartX = 0f;
            bottomLineStartY = 0f;
            baseScale = 0f;
            bottomHandle = 0f;
            hasBottomLine = false;
        }
    }


    /**
     * Maps a sticker from design space (mDesignW by mDesignH) to view space and copies its saved
     * attributes from mStickerJson. Only DrawableSticker instances are added; other types get the
     * matrix change but are never stored.
     */
    public final void addSticker(Sticker sticker, StickerJson mStickerJson, int mIndexSticker, float mStickerXPos, float mStickerYPos, float mDesignW, float mDesignH, double mStickerAngle) {
        if (sticker == null) return;
        if (mStickerJson == null) return;

        // Calculate scaling factors
        float widthScaleFactor = (float) getWidth() / mDesignW;
        float heightScaleFactor = (float) getHeight() / mDesignH;

        // Define sticker width and height
        float stickerWidth = sticker.getWidth();
        float stickerHeight = sticker.getHeight();

        // Apply matrix transformations
        sticker.getMatrix().postRotate((float) mStickerAngle);
        sticker.getMatrix().postScale(widthScaleFactor, heightScaleFactor);
        sticker.getMatrix().postTranslate(mStickerXPos * widthScaleFactor, mStickerYPos * heightScaleFactor);

        if (sticker instanceof DrawableSticker) {
            sticker.setId(mIndexSticker);
            sticker.setTempScale(sticker.getCurrentScale());
            sticker.setStickerType(sticker.getStickerType());
            sticker.setStickerVisible(mStickerJson.getStickerVisible());
            sticker.setAlpha(mStickerJson.getOpacity());
            sticker.setStickerLock(mStickerJson.getStickerLock());
            sticker.setDrawingSticker(mStickerJson.isDrawingSticker());
            sticker.setStickerType(mStickerJson.getStickerType());
            // The stored position is the first mapped corner divided by this view's own scale, so
            // it is read after the matrix has been set.
            sticker.setStickerXpos(sticker.getMappedBoundPoints()[0] / this.getScaleX());
            sticker.setStickerYpos(sticker.getMappedBoundPoints()[1] / this.getScaleY());

            if (mStickerJson.getLinkJson() != null) {
                sticker.setStickerLink(mStickerJson.getLinkJson());
            }
            if (mStickerJson.getLinkAdded() != null) {
                sticker.setISStickerLinkAdded(mStickerJson.getLinkAdded());
            }

            // The sticker becomes current and is appended before its index is fixed, because
            // setIndexFromEnd is passed the list that already contains it.
            currentSticker = sticker;
            stickers.add(sticker);

            // This default index may be overwritten later in this method when the JSON carries an
            // explicit index other than -1.
            if (sticker.getIndex() == -1) {
                ViewMathUtils.setIndexFromEnd(stickers, 1, sticker);
            }

            if (stickerListener != null) {
                stickerListener.onStickerLocked(sticker);
            }

            mStickerJson.toString();

            if (mStickerJson.getXAngle() != null) {
                sticker.setXrotate(mStickerJson.getXAngle().floatValue());
            }

            if (mStickerJson.getYAngle() != null) {
                sticker.setYrotate(mStickerJson.getYAngle().floatValue());
            }

            if (mStickerJson.getColor() != null && !mStickerJson.getColor().isEmpty()) {
                // Color.parseColor throws IllegalArgumentException on an unparseable string, which
                // aborts the rest of this method partway through. The shadow and stroke colours
                // below are checked only for null, so an empty string reaches the parser.
                sticker.setColor(Color.parseColor(AppUtils.normalizeColorCode(mStickerJson.getColor())));
            }

            if (mStickerJson.getStickerMaskColor() != null && !mStickerJson.getStickerMaskColor().isEmpty()) {
                sticker.setStickerMaskColor(Color.parseColor(AppUtils.normalizeColorCode(mStickerJson.getStickerMaskColor())));
            }

            if (mStickerJson.getStickerMaskObGradientColor() != null) {
                sticker.setStickerMaskObGradientColor(mStickerJson.getStickerMaskObGradientColor());
            }

            if (mStickerJson.getStickerMaskPattern() != null && !mStickerJson.getStickerMaskPattern().isEmpty()) {
                sticker.setStickerMaskPattern(mStickerJson.getStickerMaskPattern());
            }

            if (mStickerJson.getStickerMaskPatternType() != null) {
                sticker.setStickerMaskPatternType(mStickerJson.getStickerMaskPatternType());
            }

            if (mStickerJson.getStickerMaskEffect() != null && !mStickerJson.getStickerMaskEffect().isEmpty()) {
                sticker.setStickerMaskEffect(mStickerJson.getStickerMaskEffect());
            }

            // Flips are only ever switched on here; a false value leaves any flip already set on
            // the sticker.
            if (mStickerJson.getIsFlipVertical()) {
                sticker.setStickerFlipVertically(true);
            }

            if (mStickerJson.getIsFlipHorizontal()) {
                sticker.setStickerFlipHorizontally(true);
            }

            if (mStickerJson.getShadowEnable() != null) {
                sticker.setShadowEnable(mStickerJson.getShadowEnable());
            }

            // One JSON value sets both the shadow offset and the stored shadow width; the height
            // below does the same.
            if (mStickerJson.getShadowWidth() != null) {
                sticker.setStickerShadowDx(mStickerJson.getShadowWidth());
                sticker.setStickerShadowWidth(mStickerJson.getShadowWidth());
            }

            if (mStickerJson.getShadowHeight() != null) {
                sticker.setStickerShadowDy(mStickerJson.getShadowHeight());
                sticker.setStickerShadowHeight(mStickerJson.getShadowHeight());
            }

            if (mStickerJson.getShadowRadius() != null) {
                sticker.setStickerShadowBlurRadius(mStickerJson.getShadowRadius());
            }

            if (mStickerJson.getShadowOpacity() != null) {
                sticker.setStickerShadowOpacity(mStickerJson.getShadowOpacity());
            }

            if (mStickerJson.getShadowColor() != null) {
                sticker.setStickerShadowColor(Color.parseColor(AppUtils.normalizeColorCode(mStickerJson.getShadowColor())));
            }

            if (mStickerJson.getStrokeEnable() != null) {
                sticker.setStickerStrokeEnable(mStickerJson.getStrokeEnable());
            }

            if (mStickerJson.getStrokeWidth() != null) {
                sticker.setStickerStrokeSize(mStickerJson.getStrokeWidth());
            }

            if (mStickerJson.getStrokeColor() != null) {
                sticker.setStickerStrokeColor(Color.parseColor(AppUtils.normalizeColorCode(mStickerJson.getStrokeColor())));
            }

            if (mStickerJson.getStrokeOpacity() != null) {
                sticker.setStickerStrokeOpacity(mStickerJson.getStrokeOpacity());
            }

            if (mStickerJson.getStrokeGlow() != null) {
                sticker.setStickerStrokeGlow(mStickerJson.getStrokeGlow());
            }

            // The filter value is copied only together with a non-empty filter name.
            if (mStickerJson.getFilterName() != null && !mStickerJson.getFilterName().isEmpty()) {
                sticker.setStickerFilterName(mStickerJson.getFilterName());
                sticker.setStickerFilterValue(mStickerJson.getFilterValue());
            }

            if (mStickerJson.getBrightness() != null) {
                sticker.setStickerBrightnessChange(mStickerJson.getBrightness());
            }

            if (mStickerJson.getContrast() != null) {
                sticker.setStickerContrastChange(mStickerJson.getContrast());
            }

            if (mStickerJson.getExposure() != null) {
                sticker.setStickerExposureChange(mStickerJson.getExposure());
            }

            if (mStickerJson.getSaturation() != null) {
                sticker.setStickerSaturationChange(mStickerJson.getSaturation());
            }

            if (mStickerJson.getWarmth() != null) {
                sticker.setStickerWarmthChange(mStickerJson.getWarmth());
            }

            if (mStickerJson.getSharpness() != null) {
                sticker.setStickerSharpnessChange(mStickerJson.getSharpness());
            }

            if (mStickerJson.getHighlights() != null) {
                sticker.setStickerHighlightChange(mStickerJson.getHighlights());
            }

            if (mStickerJson.getVignette() != null) {
                sticker.setStickerVignetteChange(mStickerJson.getVignette());
            }

            if (mStickerJson.getBlurValue() != null) {
                sticker.setStickerBlurChange(mStickerJson.getBlurValue());
            }

            if (mStickerJson.getMaskImage() != null && !mStickerJson.getMaskImage().isEmpty()) {
                sticker.setMaskImage(mStickerJson.getMaskImage());
            }

            if (mStickerJson.getBlendFilter() != null && !mStickerJson.getBlendFilter().isEmpty()) {
                sticker.setStickerBlendFilter(mStickerJson.getBlendFilter());
            }

            if (mStickerJson.getStickerIndex() != -1) {
                sticker.setIndex(mStickerJson.getStickerIndex());
            }

            if (mStickerJson.getLinkJson() != null) {
                sticker.setStickerLink(mStickerJson.getLinkJson());
            }
            if (mStickerJson.getLinkAdded() != null) {
                sticker.setISStickerLinkAdded(mStickerJson.getLinkAdded());
            }
            mStickerJson.toString();
            // Changes are applied only after every attribute is set, and visibility is decided
            // last.
            applyStickerChanges();
            setStickerVisibilityNew(sticker);
        }
    }


    /**
     * Despite its name, this tests whether a single coordinate lies within snapThreshold of a
     * corner's Y, not whether a point falls inside the sticker. Arrays longer than 16 or empty
     * return false; fewer than 8 values throw.
     */
    public final boolean isTouchOnSticker(float touchPointx, float[] mappedBoundPoints, Sticker sticker) {
        if (mappedBoundPoints.length <= 0 || mappedBoundPoints.length > 16) {
            return false;
        }

        float y1 = mappedBoundPoints[1];
        float y2 = mappedBoundPoints[3];
        float y3 = mappedBoundPoints[5];
        float y4 = mappedBoundPoints[7];

        // The angle is rounded before comparing, so 89.6 counts as 90 and is treated as
        // axis-aligned.
        float testY = Math.round(sticker.getCurrentAngle());

        // At non-right angles any of the four corner Ys may match. At 0, ±90 and ±180 the corners
        // share two Y values, so only the top one is tested.
        if (testY != 0 && testY != -90.0 && testY != -180.0 && testY != 90 && testY != 180) {
            if (touchPointx >= Math.round(y1) - snapThreshold && touchPointx <= Math.round(y1) + snapThreshold) {
                return true;
            } else if (touchPointx >= Math.round(y2) - snapThreshold && touchPointx <= Math.round(y2) + snapThreshold) {
                return true;
            } else if (touchPointx >= Math.round(y3) - snapThreshold && touchPointx <= Math.round(y3) + snapThreshold) {
                return true;
            } else return touchPointx >= Math.round(y4) - snapThreshold && touchPointx <= Math.round(y4) + snapThreshold;
        } else {
            float minValue1 = Math.min(Math.round(y1), Math.round(y2));
            float minValue2 = Math.min(Math.round(y3), Math.round(y4));
            // This is the smallest Y, which is the top edge in screen coordinates; for example,
            // corners at 40, 40, 140 and 140 give 40.
            float minPointX = Math.min(minValue1, minValue2);
            // Check the topmost corner against the snap threshold
            return touchPointx >= minPointX - snapThreshold && touchPointx <= minPointX + snapThreshold;
        }
    }
}
