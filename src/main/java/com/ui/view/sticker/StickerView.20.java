package com.ui.view.sticker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Objects;
import java.util.WeakHashMap;

import unnamed.TextSticker;
import unnamed.StickerJson;
import unnamed.StickerJson2;
import unnamed.Bw0;
import unnamed.SvgSticker;
import unnamed.BitmapFilterProcessor;
import unnamed.AppUtils;
import unnamed.BlurFilter;
import unnamed.StickerEventListener;
import unnamed.ColorSticker;
import unnamed.Sticker;
import unnamed.ViewMathUtils;
import unnamed.TextSticker3;
import unnamed.StickerIcon;
import unnamed.FilterGroup;
import unnamed.DrawableSticker;
import unnamed.StickerDrawable;

public class StickerView extends FrameLayout {
    public StickerIcon currentIcon;
    public float downX;
    public float calculateAngle;
    public float downY;
    public Sticker currentSticker;
    public StickerEventListener stickerListener;
    public float currentMoveX;
    public float currentMoveY;
    public float lastScale;
    public float baseWidth1 = 0.0f;
    public float baseHeight1 = 0.0f;
    public boolean isDragging = false;
    public boolean isDragging2 = false;
    public final FilterGroup filter;
    public final ArrayList<Sticker> stickers;
    public final Matrix drawMatrix;
    public int touchMode;
    public long lastClickTime;
    public final int doubleTapTimeout;
    public Canvas maskCanvas;
    public Paint shadowPaint;
    public boolean hasGuide;
    public float upX;
    public float upY;
    public boolean currentCenterLine;
    public boolean currentDiagonalLine;
    public final float dashedWidth;
    public final int filterCount;
    public float originalDx;
    public float originalDy;
    public float diagonalLineStartY;
    public float centerLineStartX;
    public float initialRotation;
    public final Context context;
    public final int touchSlop;
    public final boolean bringToFrontEnabled;
    public final BitmapFilterProcessor canvasHelper;

    public void setStickerStrokeColor(int color) {
        if (this.currentSticker != null) {
            this.currentSticker.setStickerStrokeColor(color);
            applyStickerChanges();
        }
    }

    public void setStickerStrokeEnable(boolean strokeEnable) {
        if (this.currentSticker != null) {
            this.currentSticker.setStickerStrokeEnable(strokeEnable);
        }
        if (this.currentSticker != null) {

            if (!strokeEnable) {
                Objects.toString(this.currentSticker);
                Sticker sticker2 = this.currentSticker;
                if (sticker2 != null && (sticker2 instanceof DrawableSticker) && sticker2.getDrawable() instanceof BitmapDrawable) {
                    // Without a stroke the sticker is rebuilt from its original drawable, so
                    // earlier stroke, filter and mask output is thrown away and applied again.
                    Bitmap currentBitmap = flipBitmap(((BitmapDrawable) ((DrawableSticker) this.currentSticker).getOriginalDrawable()).getBitmap());
                    if (!(this.currentSticker.getStickerFilterName() == null || this.currentSticker.getStickerFilterName().isEmpty())) {
                        String filterName = this.currentSticker.getStickerFilterName();
                        applyFilter(this.currentSticker.getStickerFilterValue(), filterName);

                        if (this.canvasHelper != null && this.filter != null && currentBitmap != null && !currentBitmap.isRecycled()) {
                            this.canvasHelper.setFilter(this.filter);
                            currentBitmap = this.canvasHelper.applyFilter(currentBitmap);
                        }
                    }
                    // When filtering yields no usable bitmap, the unmasked and unblurred current
                    // bitmap is used instead along the same steps.
                    Bitmap maskedOriginalBitmap = applyFilters(currentBitmap);
                    if (maskedOriginalBitmap == null || maskedOriginalBitmap.isRecycled()) {
                        if (currentBitmap != null && !currentBitmap.isRecycled()) {
                            if (!(this.currentSticker.getStickerBlurChange() == 0.0f)) {
                                // Blur is stored on a 0-100 style scale and reduced to a fraction,
                                // so a value of 50 gives a blur strength of 0.5.
                                this.canvasHelper.setFilter(new BlurFilter(((float) this.currentSticker.getStickerBlurChange()) * 0.01f));
                                currentBitmap = this.canvasHelper.applyFilter(currentBitmap);
                            }
                            // The blurred but unmasked bitmap is kept as the masking original, so
                            // a mask can later be applied again to the unmasked image.
                            this.currentSticker.setMaskingOriginalBitmap(currentBitmap);
                            if (this.currentSticker.getMaskImage() == null || this.currentSticker.getMaskImage().isEmpty()) {
                                this.currentSticker.setMaskBitmap(null);
                            } else {
                                // Mask paths may carry a file URI prefix, which is removed so
                                // BitmapFactory can read the plain path.
                                currentBitmap = applyMaskBitmap(BitmapFactory.decodeFile(this.currentSticker.getMaskImage().replace("file://", "")), currentBitmap);
                            }
                            // Stroke size is restored after masking so the drawable's bounds match
                            // the unstroked bitmap.
                            restoreStrokeSize(currentBitmap);
                            this.currentSticker.setDrawable(new BitmapDrawable(getResources(), currentBitmap));
                            applyBlendFilter();
                            setStickerColor(this.currentSticker.getColor(), this.currentSticker);
                            // Opacity is applied last, after colour and blend, so the rebuilt
                            // drawable ends with the sticker's stored transparency.
                            this.currentSticker.setAlpha((int) ((DrawableSticker) this.currentSticker).getOpacity());
                        }
                    } else {
                        if (!(this.currentSticker.getStickerBlurChange() == 0.0f)) {
                            this.canvasHelper.setFilter(new BlurFilter(((float) this.currentSticker.getStickerBlurChange()) * 0.01f));
                            maskedOriginalBitmap = this.canvasHelper.applyFilter(maskedOriginalBitmap);
                        }
                        this.currentSticker.setMaskingOriginalBitmap(maskedOriginalBitmap);
                        if (this.currentSticker.getMaskImage() == null || this.currentSticker.getMaskImage().isEmpty()) {
                            this.currentSticker.setMaskBitmap(null);
                        } else {
                            this.currentSticker.getMaskImage();
                            maskedOriginalBitmap = applyMaskBitmap(BitmapFactory.decodeFile(this.currentSticker.getMaskImage().replace("file://", "")), maskedOriginalBitmap);
                        }
                        restoreStrokeSize(maskedOriginalBitmap);
                        this.currentSticker.setDrawable(new BitmapDrawable(getResources(), maskedOriginalBitmap));
                        applyBlendFilter();
                        setStickerColor(this.currentSticker.getColor(), this.currentSticker);
                        this.currentSticker.setAlpha((int) ((DrawableSticker) this.currentSticker).getOpacity());
                    }
                    if (this.currentSticker != null && this.currentSticker.isShadowEnable()) {
                        // A hidden sticker is shown briefly so its shadow can be rebuilt
                        if (this.currentSticker instanceof DrawableSticker && !this.currentSticker.isStickerVisible()) {
                            ((DrawableSticker) this.currentSticker).showSticker();
                            invalidate();
                            updateShadow();
                            ((DrawableSticker) this.currentSticker).hideSticker();
                        } else {
                            updateShadow();
                        }
                    }
                    // A 3D rotation is drawn again only when either axis angle is non-zero,
                    // because the new drawable replaced the rotated one.
                    if (!(this.currentSticker == null || (this.currentSticker.getXrotate() == 0.0f && this.currentSticker.getYrotate() == 0.0f))) {
                        ((DrawableSticker) this.currentSticker).draw3DRotation();
                    }
                    invalidate();
                }

            } else {
                applyStickerChanges();
            }
        }
    }

    public void setStickerStrokeGlow(int i) {
        // Glow and size changes are ignored while the sticker is inactive, unlike colour and
        // opacity changes.
        if (!isStickerInactive() && this.currentSticker != null) {
            this.currentSticker.setStickerStrokeGlow(i);
            applyStickerChanges();
        }
    }

    public void setStickerStrokeOpacity(int i) {
        if (this.currentSticker != null) {
            this.currentSticker.setStickerStrokeOpacity(i);
            applyStickerChanges();
        }
    }

    public void setStickerStrokeSize(int i) {
        if (!isStickerInactive() && this.currentSticker != null) {
            this.currentSticker.setStickerStrokeSize(i);
            applyStickerChanges();
        }
    }

    public void setStickerVisibility(Sticker sticker) {
        if (sticker != null && (sticker instanceof DrawableSticker)) {
            if (!sticker.isStickerVisible()) {
                // A hidden drawable sticker stays in the list and is only made fully transparent,
                // together with its shadow when one is enabled.
                sticker.getDrawable().setAlpha(0);
                if (sticker.isShadowEnable()) {
                    sticker.getStickerShadowPaint().setAlpha(0);
                }
            } else {
                // Opacity is kept on a 0-100 scale and 2.55 maps it to a 0-255 alpha, so 100 gives
                // 255, 50 gives 127 and 0 gives 0.
                sticker.getDrawable().setAlpha((int) (((DrawableSticker) sticker).getOpacity() * 2.55d));
                // Shadow alpha never exceeds the sticker's own alpha: the lower of the two
                // opacities drives it, so a faint sticker never casts a stronger shadow.
                if (((DrawableSticker) sticker).getOpacity() <= ((DrawableSticker) sticker).getStickerShadowOpacity()) {
                    if (sticker.isShadowEnable()) {
                        sticker.getStickerShadowPaint().setAlpha((int) (((DrawableSticker) sticker).getOpacity() * 2.55d));
                    }
                } else if (sticker.isShadowEnable()) {
                    sticker.getStickerShadowPaint().setAlpha((int) (((DrawableSticker) sticker).getStickerShadowOpacity() * 2.55d));
                }
            }
        }
    }

    public void setStickerVisibilityNew(Sticker sticker) {
        if (sticker != null) {
            if (sticker instanceof TextSticker3) {
                if (!sticker.isStickerVisible()) {
                    ((TextSticker3) sticker).hideSticker();
                } else {
                    ((TextSticker3) sticker).showSticker();
                }
                ((TextSticker3) sticker).resizeText();
            } else if (sticker instanceof DrawableSticker) {
                if (!sticker.isStickerVisible()) {
                    ((DrawableSticker) sticker).hideSticker();
                } else {
                    ((DrawableSticker) sticker).showSticker();
                    ((DrawableSticker) sticker).setStickerWidthAndHeight(sticker.getWidth(), sticker.getHeight());
                    postInvalidate();
                }
            } else if (sticker instanceof ColorSticker) {
                if (!sticker.isStickerVisible()) {
                    ((ColorSticker) sticker).hideSticker();
                } else {
                    ((ColorSticker) sticker).showSticker();
                }
            } else if (sticker instanceof StickerDrawable) {
                StickerDrawable stickerDrawable = (StickerDrawable) sticker;
                if (!sticker.isStickerVisible()) {
                    stickerDrawable.hideSticker();
                } else {
                    stickerDrawable.showSticker();
                    stickerDrawable.setStickerWidthAndHeight(sticker.getWidth(), sticker.getHeight());
                }
            }
            invalidate();
        } else {
            Objects.toString(sticker);
        }
    }

    public void setTouchEnable(boolean z) {
        this.hasGuide = z;
    }

    public void setUniqueName(String str) {
    }

    public final void addStickerWithMatrix(Sticker sticker, SvgSticker videoEditorDataModel, int i, float f, float f2, float f3, float f4, double d, boolean z) {
        float width = (float) getWidth();
        float height = (float) getHeight();
        // The saved frame size is scaled to the current view size; a view of 1080 wide over a
        // saved width of 540 gives a factor of 2 for x. A zero saved width or height yields an
        // infinite factor.
        float f5 = width / f3;
        float f6 = height / f4;
        // Rotation is applied first about the sticker's own centre, before scaling, so the turn
        // happens in the sticker's unscaled coordinates.
        sticker.getMatrix().postRotate((float) d, sticker.getCenterPoint().x, sticker.getCenterPoint().y);
        sticker.getMatrix().postScale(f5, f6);
        // The saved offset is multiplied by the same factors as the size, so a position of 100 in
        // a 540-wide frame lands at 200 in a 1080-wide view.
        sticker.getMatrix().postTranslate(f * f5, f2 * f6);
        this.currentSticker = sticker;
        // An index of -1 from the saved data means no stored position, and the sticker's own index
        // is then kept.
        if (!(videoEditorDataModel == null || !(sticker instanceof StickerDrawable) || videoEditorDataModel.getStickerIndex().intValue() == -1)) {
            sticker.setIndex(videoEditorDataModel.getStickerIndex());
        }
        if (!(videoEditorDataModel == null || !(sticker instanceof StickerDrawable))) {
            setStickerVisibilityNew(sticker);
        }
        sticker.setId(i);
        sticker.setStickerType(sticker.getStickerType());
        if (videoEditorDataModel != null) {
            sticker.setStickerVisible(videoEditorDataModel.getStickerVisible());
            sticker.setStickerFlipVertically(videoEditorDataModel.getFlipY_isFlipVertical());
            sticker.setStickerFlipHorizontally(videoEditorDataModel.getFlipX_isFlipHorizontal());
            if (!(videoEditorDataModel.getXAngle() == null || videoEditorDataModel.getYAngle() == null)) {
                sticker.setXrotate(videoEditorDataModel.getXAngle().floatValue());
                sticker.setYrotate(videoEditorDataModel.getYAngle().floatValue());
                if (videoEditorDataModel.getLinkJson() != null) {
                    sticker.setStickerLink(videoEditorDataModel.getLinkJson());
                }
                if (videoEditorDataModel.getLinkAdded() != null) {
                    sticker.setISStickerLinkAdded(videoEditorDataModel.getLinkAdded());
                }
            }
        }
        // Stored positions are divided by the view scale so they stay independent of any zoom
        // applied to this view.
        sticker.setStickerXpos(sticker.getMappedBoundPoints()[0] / getScaleX());
        sticker.setStickerYpos(sticker.getMappedBoundPoints()[1] / getScaleY());
        this.stickers.add(sticker);
        onStickersChanged();
        // A sticker still without an index after being added is given one counted from the end of
        // the list.
        if (sticker.getIndex().intValue() == -1) {
            ViewMathUtils.setIndexFromEnd(this.stickers, 1, sticker);
        }
        // The last argument, when false, reports the new sticker as locked to the listener.
        if (!z && this.stickerListener != null) {
            this.stickerListener.onStickerLocked(sticker);
        }
        invalidate();
    }


    public final StickerJson2 toImageData(CustomImageView customImageView) {
        StickerJson2 stickerImageData = new StickerJson2();
        stickerImageData.setId(customImageView.getImgId());
        stickerImageData.setXPos(customImageView.getXpos() / getScaleX());
        stickerImageData.setYPos(customImageView.getYpos() / getScaleY());
        stickerImageData.setWidth(customImageView.getStickerWidth() / getScaleX());
        stickerImageData.setHeight(customImageView.getStickerHeight() / getScaleY());
        stickerImageData.setStickerImage(customImageView.getUrl());
        stickerImageData.setIsFree(customImageView.getIsFree());
        stickerImageData.setImageXPos(customImageView.getX());
        stickerImageData.setImageYPos(customImageView.getY());
        stickerImageData.setImageWidth((float) customImageView.getWidth());
        stickerImageData.setImageHeight((float) customImageView.getHeight());
        stickerImageData.setImageAngle(customImageView.getRotation());
        // A colour of -2 means no colour and is saved as an empty string; any other value is saved
        // as six hex digits with alpha removed, so 0xFF00FF00 becomes "#00FF00".
        stickerImageData.setColor(customImageView.getColor() == -2 ? "" : String.format("#%06X", Integer.valueOf(customImageView.getColor() & 0xffffff)));
        stickerImageData.setStickerColorChange(customImageView.colorChanged);
        stickerImageData.setOpacity(customImageView.getOpacity());
        stickerImageData.setBlurValue(customImageView.getStickerBlurChange());
        stickerImageData.setBlendFilter(customImageView.getStickerBlendFilter());
        stickerImageData.setFilterName(customImageView.getStickerFilterName());
        stickerImageData.setFilterValue(customImageView.getStickerFilterValue());
        stickerImageData.setBrightness(customImageView.getStickerBrightnessChange());
        stickerImageData.setContrast(customImageView.getStickerContrastChange());
        stickerImageData.setExposure(customImageView.getStickerExposureChange());
        stickerImageData.setSaturation(customImageView.getStickerSaturationChange());
        stickerImageData.setWarmth(customImageView.getStickerWarmthChange());
        stickerImageData.setSharpness(customImageView.getStickerSharpnessChange());
        stickerImageData.setHighlights(customImageView.getStickerHighlightChange());
        stickerImageData.setVignette(customImageView.getStickerVignetteChange());
        stickerImageData.setReEdited(true);
        // The scale type is saved as a number: 1 for FIT_CENTER, 2 for CENTER_CROP, 3 for MATRIX;
        // any other type leaves the field unset.
        if (customImageView.getScaleType() == ImageView.ScaleType.FIT_CENTER) {
            stickerImageData.setIsScaleType(1);
        } else if (customImageView.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
            stickerImageData.setIsScaleType(2);
        } else if (customImageView.getScaleType() == ImageView.ScaleType.MATRIX) {
            stickerImageData.setIsScaleType(3);
        }
        double angle = customImageView.getCurrentAngle();
        // A NaN angle would not survive serialisation, so it is saved as zero.
        if (Double.isNaN(angle)) {
            angle = 0.0d;
        }
        stickerImageData.setAngle(angle);
        // All nine matrix values are saved so the exact transform can be restored.
        float[] fArr = new float[9];
        customImageView.getImageMatrix().getValues(fArr);
        stickerImageData.setValues(fArr);
        stickerImageData.toString();
        return stickerImageData;
    }

    public final void onTouchUp(MotionEvent motionEvent) {
        this.isDragging2 = false;
        this.isDragging = false;
        resetStickerFlags();
        long uptimeMillis = SystemClock.uptimeMillis();
        // Mode 3 is an icon drag; the icon gets the release only while both an icon and a sticker
        // are selected.
        if (this.touchMode == 3 && this.currentIcon != null && this.currentSticker != null) {
            this.currentIcon.onActionUp(this, motionEvent);
        }
        if (this.touchMode == 1) {
            // A release close to the press point counts as a tap; two quick taps as a double tap
            if ((Math.abs(motionEvent.getX() - this.downX) < ((float) this.touchSlop)) && Math.abs(motionEvent.getY() - this.downY) < ((float) this.touchSlop) && this.currentSticker != null) {
                // A tap moves the mode to 4, so the duplicate callback below, which needs mode 1,
                // fires only when the gesture was not a tap.
                this.touchMode = 4;
                // lastClickTime is set on every release, so two releases within the double-tap
                // timeout count as a double tap.
                if (uptimeMillis - this.lastClickTime < ((long) this.doubleTapTimeout) && this.stickerListener != null) {
                    this.stickerListener.onStickerTouched(this.currentSticker);
                }
            }
        }
        if (this.touchMode == 1 && !isStickerInactive() && this.stickerListener != null) {
            this.stickerListener.onStickerDuplicated(this.currentSticker);
            invalidate();
        }
        Sticker sticker = this.currentSticker;
        if (sticker != null) {
            boolean isColorSticker = sticker instanceof ColorSticker;
        }
        // The gesture always ends in mode 5, whatever mode it was in before.
        this.touchMode = 5;
        this.lastClickTime = uptimeMillis;

        invalidate();
    }

    public final void applyStickerColor(int i, Sticker sticker) {
        if (sticker != null && (sticker instanceof DrawableSticker || (sticker instanceof TextSticker))) {
            // A TextSticker passing the type check is still cast to DrawableSticker, and the
            // drawable is assumed to be a BitmapDrawable.
            Drawable drawable = ((DrawableSticker) sticker).getDrawable();
            // A colour of -2 removes the tint and rebuilds the sticker through the common change
            // path instead.
            if (i != -2) {
                String.format("#%06X", Integer.valueOf(i & 0xffffff));
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                Resources resources = getResources();
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // SRC_ATOP paints the colour only where the bitmap already has pixels, so
                // transparent areas stay clear and the shape keeps its outline.
                PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
                Paint paint = new Paint();
                paint.setFilterBitmap(true);
                paint.setAntiAlias(true);
                paint.setColor(i);
                paint.setXfermode(porterDuffXfermode);
                Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                canvas.drawBitmap(bitmap, 0.0f, 0.0f, (Paint) null);
                canvas.drawRect(0.0f, 0.0f, (float) width, (float) height, paint);
                sticker.setDrawable(new BitmapDrawable(resources, createBitmap));
                sticker.setStickerMaskColor(i);
                // A solid tint replaces any gradient, pattern or effect mask, so those are cleared
                // to keep a single active colouring.
                sticker.setStickerMaskObGradientColor(null);
                sticker.setAlpha((int) ((DrawableSticker) sticker).getOpacity());
                sticker.setStickerMaskPattern("");
                sticker.setStickerMaskEffect("");
                setStickerColor(sticker.getColor(), sticker);
                applyBlendFilter();
            } else {
                applyStickerChanges();
            }
            invalidate();
        }
    }


    public final void addStickerWhenLaidOut(StickerDrawable stickerDrawable, SvgSticker videoEditorDataModel, int i, float f, float f2, float f3, float f4, double d) {
        this.baseWidth1 = f3;
        this.baseHeight1 = f4;
        WeakHashMap viewMap = Bw0.a;
        // The view size is needed to place the sticker, so wait for layout if it has not happened yet
        if (isLaidOut()) {
            addStickerWithMatrix(stickerDrawable, videoEditorDataModel, i, f, f2, f3, f4, d, false);
        } else {
            post(() -> addStickerWithMatrix(stickerDrawable, videoEditorDataModel, i, f, f2, f3, f4, d, false));
        }
    }

    public final StickerJson toStickerInfo(Sticker sticker) {
        StickerJson stickerInfo = new StickerJson();
        // The sticker is shown while it is measured so hidden stickers still report real bounds;
        // its visibility is set back at the end.
        if (sticker instanceof DrawableSticker) {
            ((DrawableSticker) sticker).showSticker();
        }
        stickerInfo.setId(sticker.getId());
        stickerInfo.setStickerIndex(sticker.getIndex());
        stickerInfo.setStickerType(sticker.getStickerType());
        // With a stroke enabled, position and size are taken without the stroke border so the
        // saved box matches the unstroked sticker.
        if (sticker.isStickerStrokeEnable() == null || !sticker.isStickerStrokeEnable().booleanValue()) {
            stickerInfo.setXPos(sticker.getMappedBoundPoints()[0] / getScaleX());
            stickerInfo.setYPos(sticker.getMappedBoundPoints()[1] / getScaleY());
            // Drawing stickers store their scaled current size; other stickers store their raw
            // width and height without view scaling.
            if (sticker.isDrawingSticker()) {
                stickerInfo.setWidth(sticker.getCurrentWidth() / getScaleX());
                stickerInfo.setHeight(sticker.getCurrentHeight() / getScaleY());
            } else {
                stickerInfo.setWidth((float) sticker.getWidth());
                stickerInfo.setHeight((float) sticker.getHeight());
            }
        } else {
            stickerInfo.setXPos((sticker.getMappedBoundPoints()[0] - getStrokeOffset(sticker)[0]) / getScaleX());
            stickerInfo.setYPos((sticker.getMappedBoundPoints()[1] - getStrokeOffset(sticker)[1]) / getScaleY());
            stickerInfo.setWidth(getStrokedSize(sticker)[0]);
            stickerInfo.setHeight(getStrokedSize(sticker)[1]);
        }
        stickerInfo.setStickerImage(sticker.getUrl());
        stickerInfo.setIsFree(sticker.getIsFree());
        stickerInfo.setStickerVisible(sticker.isStickerVisible());
        stickerInfo.setStickerLock(sticker.isStickerLock());
        stickerInfo.setDrawingSticker(sticker.isDrawingSticker());
        stickerInfo.setColor(sticker.getColor() == -2 ? "" : AppUtils.colorToHex(sticker.getColor()));
        stickerInfo.setStickerColorChange(sticker.isStickerColorChange());
        stickerInfo.setStickerMaskColor(sticker.getStickerMaskColor() == -2 ? "" : AppUtils.colorToHex(sticker.getStickerMaskColor()));
        stickerInfo.setStickerMaskObGradientColor(sticker.getStickerMaskObGradientColor());
        stickerInfo.setStickerMaskPattern(sticker.getStickerMaskPattern());
        stickerInfo.setStickerMaskPatternType(sticker.getStickerMaskPatternType());
        stickerInfo.setStickerMaskEffect(sticker.getStickerMaskEffect());
        // Only drawable stickers carry their own opacity; all other types are saved as fully
        // opaque at 100.
        stickerInfo.setOpacity((int) (sticker instanceof DrawableSticker ? ((DrawableSticker) sticker).getOpacity() : 100.0f));
        stickerInfo.setXAngle(Double.isNaN((double) sticker.getXrotate()) ? 0.0d : (double) sticker.getXrotate());
        stickerInfo.setYAngle(Double.isNaN((double) sticker.getYrotate()) ? 0.0d : (double) sticker.getYrotate());
        stickerInfo.setIsFlipHorizontal(sticker.isStickerFlipHorizontally());
        stickerInfo.setIsFlipVertical(sticker.isStickerFlipVertically());
        stickerInfo.setShadowEnable(sticker.isShadowEnable());
        stickerInfo.setShadowRadius(sticker.getStickerShadowBlurRadius());
        // Without 3D rotation or shadow, the shadow offset is saved scaled by the sticker's
        // current scale and normalised by the view scale; otherwise the raw offset is saved.
        if (stickerInfo.getXAngle().doubleValue() == 0.0d && stickerInfo.getYAngle().doubleValue() == 0.0d && !stickerInfo.getShadowEnable()) {
            Log.i("StickerView", "getMovedLogo: Updated Json Data : ELSE  ");
            stickerInfo.setShadowWidth((sticker.getStickerShadowDx() * sticker.getCurrentScaleX()) / getScaleX());
            stickerInfo.setShadowHeight((sticker.getStickerShadowDy() * sticker.getCurrentScaleY()) / getScaleY());
        } else {
            Log.i("StickerView", "getMovedLogo: Updated Json Data : IF  ");
            stickerInfo.setShadowWidth(sticker.getStickerShadowDx());
            stickerInfo.setShadowHeight(sticker.getStickerShadowDy());
        }
        // Shadow and stroke colours keep their alpha, as eight lowercase hex digits, unlike the
        // six-digit sticker colour.
        stickerInfo.setShadowColor(String.format("#%08x", sticker.getStickerShadowColor()));
        stickerInfo.setShadowOpacity(sticker.getStickerShadowOpacity());
        stickerInfo.setStrokeEnable(sticker.isStickerStrokeEnable());
        stickerInfo.setStrokeOpacity(sticker.getStickerStrokeOpacity());
        stickerInfo.setStrokeGlow(sticker.getStickerStrokeGlow());
        stickerInfo.setStrokeColor(String.format("#%08x", sticker.getStickerStrokeColor()));
        stickerInfo.setStrokeWidth(sticker.getStickerStrokeSize());
        stickerInfo.setFilterName(sticker.getStickerFilterName());
        stickerInfo.setFilterValue(sticker.getStickerFilterValue());
        stickerInfo.setBrightness(sticker.getStickerBrightnessChange());
        stickerInfo.setContrast(sticker.getStickerContrastChange());
        stickerInfo.setExposure(sticker.getStickerExposureChange());
        stickerInfo.setSaturation(sticker.getStickerSaturartionChange());
        stickerInfo.setWarmth(sticker.getStickerWarmthChange());
        stickerInfo.setSharpness(sticker.getStickerSharpnessChange());
        stickerInfo.setHighlights(sticker.getStickerHighlightChange());
        stickerInfo.setVignette(sticker.getStickerVignetteChange());
        stickerInfo.setBlurValue(sticker.getStickerBlurChange());
        stickerInfo.setMaskImage(sticker.getMaskImage());
        stickerInfo.setBlendFilter(sticker.getStickerBlendFilter());
        stickerInfo.setReEdited(true);
        double currentAngle = (double) sticker.getCurrentAngle();
        stickerInfo.setAngle(Double.isNaN(currentAngle) ? 0.0d : currentAngle);
        float[] fArr = new float[9];
        if (sticker instanceof DrawableSticker) {
            ((DrawableSticker) sticker).getMatrix().getValues(fArr);
        } else if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).getMatrix().getValues(fArr);
        }
        stickerInfo.setValues(fArr);
        stickerInfo.setLinkAdded(sticker.isStickerLinkAdded());
        stickerInfo.setLinkJson(buildStickerLink(sticker));
        stickerInfo.toString();
        if (sticker instanceof DrawableSticker) {
            if (sticker.isStickerVisible()) {
                ((DrawableSticker) sticker).showSticker();
            } else {
                ((DrawableSticker) sticker).hideSticker();
            }
        }
        return stickerInfo;
    }

    public final boolean onTouchDown(float f, float f2) {
        this.downX = f;
        this.downY = f2;
        Sticker findTouchedSticker = findTouchedSticker();
        // During an icon drag a new press is consumed without changing the selection.
        if (this.touchMode == 3) {
            return true;
        }
        Objects.toString(findTouchedSticker);
        if (findTouchedSticker == null) {
            return false;
        }
        this.currentSticker = findTouchedSticker;
        // The sticker's matrix is copied at press time so later moves are worked out from this
        // starting transform.
        this.drawMatrix.set(this.currentSticker.getMatrix());
        // Bringing to front moves the sticker to the end of the list, which is drawn last and so
        // appears on top.
        if (this.bringToFrontEnabled) {
            this.stickers.remove(this.currentSticker);
            this.stickers.add(this.currentSticker);
        }
        if (this.stickerListener != null) {
            this.stickerListener.onStickerSelected(this.currentSticker);
        }
        setEditable(false);
        invalidate();
        return true;
    }

}
