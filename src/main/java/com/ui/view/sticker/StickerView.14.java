package com.ui.view.sticker;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.WeakHashMap;

import unnamed.TextSticker;
import unnamed.StickerJson;
import unnamed.ViewHelper;
import unnamed.AppUtils;
import unnamed.ListUtils;
import unnamed.StickerEventListener;
import unnamed.Sticker;
import unnamed.StickerIcon;
import unnamed.StickerEditFragment;
import unnamed.DrawableSticker;
import unnamed.StickerUpdateTask2;

/**
 * Frame that holds stickers, converts each one to a StickerJson, and maps between on-screen pixels
 * and a base size through getScaleX and getScaleY.
 */
public class StickerView extends FrameLayout {
    public final ArrayList stickers;
    public final ArrayList icons;
    public boolean isDragging2 = false;
    public float bottomRightY;
    public float baseWidth2 = 0.0F, baseHeight2 = 0.0F;
    public float currentZoom;

    public StickerEditFragment bitmapLoader;
    public Sticker currentSticker;
    public StickerEventListener stickerListener;
    public boolean isFlipLocked;
    public boolean isTouchLocked;
    public final int doubleTapTimeout;

    /**
     * Records scaleX and scaleY as the base size that getScaleX and getScaleY divide by, then adds
     * the sticker. If the view is not laid out yet, the add is posted so it runs once the width
     * and height are known.
     */
    public final void drawStickerWhenLaidOut(final DrawableSticker sticker, StickerJson stickerData, int width, float x, float y, float scaleX, float scaleY, float rotation, final double angle, boolean isImported) {
        // This must run before any getScaleX or getScaleY call, because both divide by these
        // fields.
        baseWidth2 = scaleX;
        baseHeight2 = scaleY;
        WeakHashMap viewMap = ViewHelper.viewMap;
        if (isLaidOut()) {
            addSticker(sticker, stickerData, width, x, y, scaleX, scaleY, angle);
        } else {
            // Defer until the view has been laid out so its size is known
            post(new StickerUpdateTask2(this, sticker, stickerData, width, x, y, scaleX, scaleY, rotation, angle, isImported, 1));
        }
    }

    // Captures the sticker's current state as a StickerJson
    public final StickerJson toStickerData(Sticker stickerView) {
        StickerJson stickerData = new StickerJson();
        // Shows the sticker while its state is read. Visibility is restored from isStickerVisible
        // at the end of the method.
        if (stickerView instanceof DrawableSticker) {
            ((DrawableSticker) stickerView).showSticker();
        }
        stickerData.setId(stickerView.getId());
        stickerData.setStickerIndex(stickerView.getIndex());
        stickerData.setStickerType(stickerView.getStickerType());
        if (stickerView.isStickerStrokeEnable() != null && stickerView.isStickerStrokeEnable()) {
            // With stroke enabled, the stroke offset is removed from the mapped corner before
            // scaling. The stroke-specific size is stored instead of the plain width and height.
            stickerData.setXPos((stickerView.getMappedBoundPoints()[0] - getStickerOffset(stickerView)[0]) / (getScaleX()));
            stickerData.setYPos((stickerView.getMappedBoundPoints()[1] - getStickerOffset(stickerView)[1]) / (getScaleY()));
            stickerData.setWidth(getStickerSize(stickerView)[0]);
            stickerData.setHeight(getStickerSize(stickerView)[1]);
        } else {
            stickerData.setXPos(stickerView.getMappedBoundPoints()[0] / (getScaleX()));
            stickerData.setYPos(stickerView.getMappedBoundPoints()[1] / (getScaleY()));
            if (stickerView.isDrawingSticker()) {
                // Drawing stickers store their current size converted back to base units. Other
                // stickers keep their raw width and height.
                stickerData.setWidth(stickerView.getCurrentWidth() / (getScaleX()));
                stickerData.setHeight(stickerView.getCurrentHeight() / (getScaleY()));
            } else {
                stickerData.setWidth(stickerView.getWidth());
                stickerData.setHeight(stickerView.getHeight());
            }
        }

        stickerData.setStickerImage(stickerView.getUrl());
        stickerData.setIsFree(stickerView.getIsFree());
        stickerData.setStickerVisible(stickerView.isStickerVisible());
        stickerData.setStickerLock(stickerView.isStickerLock());
        stickerData.setDrawingSticker(stickerView.isDrawingSticker());
        // A color of -2 is saved as an empty string rather than a hex value.
        stickerData.setColor(stickerView.getColor() == -2 ? "" : AppUtils.formatColorHex(stickerView.getColor()));
        stickerData.setStickerColorChange(stickerView.isStickerColorChange());
        stickerData.setStickerMaskColor(stickerView.getStickerMaskColor() == -2 ? "" : AppUtils.formatColorHex(stickerView.getStickerMaskColor()));
        stickerData.setStickerMaskObGradientColor(stickerView.getStickerMaskObGradientColor());
        stickerData.setStickerMaskPattern(stickerView.getStickerMaskPattern());
        stickerData.setStickerMaskPatternType(stickerView.getStickerMaskPatternType());
        stickerData.setStickerMaskEffect(stickerView.getStickerMaskEffect());
        // Only DrawableSticker and TextSticker carry opacity; any other type is saved as 100.
        stickerData.setOpacity(stickerView instanceof DrawableSticker ?
                (int) ((DrawableSticker) stickerView).getOpacity() :
                stickerView instanceof TextSticker ?
                        (int) ((TextSticker) stickerView).getOpacity() : 100);

        stickerData.setReEdited(true);
        // A NaN rotation is saved as 0 so the stored angle is always a number.
        stickerData.setXAngle(Double.isNaN(stickerView.getXrotate()) ? 0.0 : (double) stickerView.getXrotate());
        stickerData.setYAngle(Double.isNaN(stickerView.getYrotate()) ? 0.0 : (double) stickerView.getYrotate());
        stickerData.setIsFlipHorizontal(stickerView.isStickerFlipHorizontally());
        stickerData.setIsFlipVertical(stickerView.isStickerFlipVertically());
        stickerData.setShadowEnable(stickerView.isShadowEnable());
        stickerData.setShadowRadius(stickerView.getStickerShadowBlurRadius());
        // The shadow offset is converted to base units only when there is no 3D rotation and the
        // shadow is off. For example, dx 10 with sticker scale 2 and view scale 0.5 is saved as
        // 40. Otherwise dx is stored unchanged.
        if (stickerData.getXAngle() == 0.0 && stickerData.getYAngle() == 0.0 && !stickerData.getShadowEnable()) {
            stickerData.setShadowWidth(stickerView.getStickerShadowDx() * (stickerView.getCurrentScaleX()) / getScaleX());
        } else {
            stickerData.setShadowWidth(stickerView.getStickerShadowDx());
        }

        if (stickerData.getXAngle() == 0.0 && stickerData.getYAngle() == 0.0 && !stickerData.getShadowEnable()) {
            stickerData.setShadowHeight(stickerView.getStickerShadowDy() * (stickerView.getCurrentScaleY()) / getScaleY());
        } else {
            stickerData.setShadowHeight(stickerView.getStickerShadowDy());
        }
        // %08x prints the ARGB int as eight hex digits. A negative int appears in its
        // two's-complement form, so -16777216 becomes #ff000000.
        stickerData.setShadowColor(String.format("#%08x", (stickerView.getStickerShadowColor() & 0xffffffff)));
        stickerData.setShadowOpacity(stickerView.getStickerShadowOpacity());
        stickerData.setStrokeEnable(stickerView.isStickerStrokeEnable());
        stickerData.setStrokeOpacity(stickerView.getStickerStrokeOpacity());
        stickerData.setStrokeColor(String.format("#%08x", (stickerView.getStickerStrokeColor() & 0xffffffff)));
        stickerData.setStrokeWidth(stickerView.getStickerStrokeSize());
        stickerData.setStrokeGlow(stickerView.getStickerStrokeGlow());
        stickerData.setFilterName(stickerView.getStickerFilterName());
        stickerData.setFilterValue(stickerView.getStickerFilterValue());
        stickerData.setBrightness(stickerView.getStickerBrightnessChange());
        stickerData.setContrast(stickerView.getStickerContrastChange());
        stickerData.setExposure(stickerView.getStickerExposureChange());
        stickerData.setSaturation(stickerView.getStickerSaturartionChange());
        stickerData.setWarmth(stickerView.getStickerWarmthChange());
        stickerData.setSharpness(stickerView.getStickerSharpnessChange());
        stickerData.setHighlights(stickerView.getStickerHighlightChange());
        stickerData.setVignette(stickerView.getStickerVignetteChange());
        stickerData.setBlurValue(stickerView.getStickerBlurChange());
        stickerData.setMaskImage(stickerView.getMaskImage());
        stickerData.setBlendFilter(stickerView.getStickerBlendFilter());

        double currentAngle = stickerView.getCurrentAngle();
        stickerData.setAngle(Double.isNaN(currentAngle) ? 0.0 : currentAngle);
        // Holds the nine entries of the sticker's 3x3 matrix. For types other than DrawableSticker
        // and TextSticker, it stays all zeros.
        float[] values = new float[9];
        if (stickerView instanceof DrawableSticker) {
            ((DrawableSticker) stickerView).getMatrix().getValues(values);

        } else if (stickerView instanceof TextSticker) {
            ((TextSticker) stickerView).getMatrix().getValues(values);
        }
        stickerData.setValues(values);
        stickerData.setLinkAdded(stickerView.isStickerLinkAdded());
        stickerData.setLinkJson(buildStickerLink(stickerView));

        stickerData.toString();
        // Puts visibility back to the sticker's own flag, undoing the forced show at the start.
        if (stickerView instanceof DrawableSticker) {
            if (stickerView.isStickerVisible()) {
                ((DrawableSticker) stickerView).showSticker();
            } else {
                ((DrawableSticker) stickerView).hideSticker();
            }
        }
        return stickerData;
    }



    public Sticker getCurrentSticker() {
        return this.currentSticker;
    }

    public StickerEventListener getOnStickerOperationListener() {
        return this.stickerListener;
    }

    public int getStickerCount() {
        return this.stickers.size();
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it affect this view.
     */
    public List<Sticker> getAllSticker() {
        ArrayList list = this.stickers;
        list.size();
        return list;
    }

    public StickerEditFragment getEditorReference() {
        return bitmapLoader;
    }


    @Override
    public float getScaleX() {
        // Ratio of the current width to the base width set in drawStickerWhenLaidOut. For example,
        // 1080 / 540 gives 2.
        return (float) getWidth() / baseWidth2;
    }

    @Override
    public float getScaleY() {
        return (float) getHeight() / baseHeight2;
    }

    public List<StickerIcon> getIcons() {
        return this.icons;
    }

    public int getMinClickDelayTime() {
        return this.doubleTapTimeout;
    }

    public String getRandomColor() {
        Random random = new Random();
        // split("") gives one single-character string per hex digit, 16 entries indexed 0 to 15.
        String[] digits = "0123456789ABCDEF".split("");
        String color = "#";

        for (int i = 0; i < 6; i++) {
            // Math.round(nextFloat * 15) yields 0 to 15. The end digits 0 and F each get half the
            // share of the others, because only half a rounding interval maps to them.
            color = ListUtils.newBuilder(color).append(digits[Math.round(random.nextFloat() * 15.0F)]).toString();
        }

        return color;
    }

    public float getCurrentZoom() {
        return currentZoom;
    }
}
