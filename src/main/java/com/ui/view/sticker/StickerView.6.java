package com.ui.view.sticker;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Objects;
import unnamed.AddColorStickerRunnable;
import unnamed.AddDrawableStickerRunnable;
import unnamed.AddTextStickerRunnable;
import unnamed.BitmapFilterProcessor;
import unnamed.BlendSettings;
import unnamed.BlurFilter;
import unnamed.BorderHelper;
import unnamed.BrightnessFilter;
import unnamed.BulletSelectionListener;
import unnamed.ColorBalanceFilter;
import unnamed.ColorSettings;
import unnamed.ColorSticker;
import unnamed.ContrastFilter;
import unnamed.DialogPanel;
import unnamed.DrawableSticker;
import unnamed.EditorDefaults;
import unnamed.EffectHolder;
import unnamed.ExposureFilter;
import unnamed.FilterGroup;
import unnamed.ImageDecoder;
import unnamed.ImageSource2;
import unnamed.KernelTransformation;
import unnamed.LayerPanel;
import unnamed.LayoutPanel;
import unnamed.LookupFilter;
import unnamed.PictogramSticker;
import unnamed.PresenterHolder;
import unnamed.ShadowSettings;
import unnamed.SphereRefractionFilter;
import unnamed.Sticker;
import unnamed.StickerDrawable;
import unnamed.StickerEventListener;
import unnamed.StickerIcon;
import unnamed.StickerJson;
import unnamed.TextPanel;
import unnamed.TextSticker3;
import unnamed.ToonFilter;
import unnamed.VignetteFilter;
import unnamed.WarmthFilter;
import unnamed.ZoomBlurFilter;

public class StickerView extends FrameLayout {
    public float screenWidth;
    public StickerIcon currentIcon;
    public float touchDownBoundX;
    public float screenHeight;
    public float touchDownBoundY;
    public Sticker currentSticker;
    public boolean hasLeftLine;
    public StickerEventListener stickerEventListener;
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
    public final FilterGroup filter;
    public final ArrayList stickersStack;
    public final Paint dottedBorderPaint;
    public final Paint solidBorderPaint;
    public final Matrix stickerMatrix;
    public final float[] boundPoints;
    public final float[] mappedPoints;
    public final float[] pointBuffer2;
    public PointF pivotPoint;
    public int brushType;
    public int anchorEdgeX;
    public float startScale;
    public int pendingHeight;
    public int baseStrokeWidth;
    public int cornerPadding;
    public float touchDownHeight;
    public float touchDownWidth;
    public float flipScaleX;
    public float flipScaleY;
    public float baseSpacingX;
    public float baseSpacingY;
    public boolean isClickCandidate;
    public final float dashStrokeWidth;
    public final float cornerStrokeWidth;
    public final int filterCount;
    public float dragRotationFrom;
    public float initialRotationDeg;
    public Boolean isFlipLocked;
    public float currentRotationDeg;
    public float strokeReferenceWidth;
    public float revertOffsetX;
    public float revertOffsetY;
    public final int touchSlop;
    public boolean pendingResize;
    public final BitmapFilterProcessor canvasHelper;

    /** Resizes the selected sticker so that its longer side becomes {@code size}, keeping its aspect ratio. */
    public final void resizeCurrentSticker(int size) {
        int scaledHeight = 0;
        pendingResize = false;
        Sticker sticker = this.currentSticker;
        if (sticker != null && sticker instanceof DrawableSticker) {
            float baseWidth;
            float baseHeight;
            if (sticker.isStickerStrokeEnable() && this.currentSticker.getOldStrokeSize() != 0.0F) {
                baseWidth = getStrokedSize(this.currentSticker)[0];
                baseHeight = getStrokedSize(this.currentSticker)[1];
            } else {
                baseWidth = this.currentSticker.getStickerFirstTimeDrawWidth();
                baseHeight = this.currentSticker.getStickerFirstTimeDrawHeight();
            }
            float newWidth;
            float newHeight;
            if (baseHeight == baseWidth) {
                newWidth = size;
                newHeight = newWidth;
            } else if (baseWidth > baseHeight) {
                newWidth = size;
                newHeight = baseHeight * newWidth / baseWidth;
            } else if (baseWidth < baseHeight) {
                newHeight = size;
                newWidth = baseWidth * newHeight / baseHeight;
            } else {
                newWidth = 0.0F;
                newHeight = newWidth;
            }
            if (this.currentSticker.isStickerStrokeEnable() && this.currentSticker.getOldStrokeSize() != 0.0F) {
                newWidth += this.currentSticker.getOldStrokeSize();
                newHeight += this.currentSticker.getOldStrokeSize();
            }
            if (this.currentSticker.getOldStrokeSize() != 0.0F) {
                float max = Math.max(newWidth / this.currentSticker.getWidth(), newHeight / this.currentSticker.getHeight());
                Sticker scaledSticker = this.currentSticker;
                scaledSticker.setOldStrokeSize(scaledSticker.getOldStrokeSize() * max);
            }
            ((DrawableSticker) this.currentSticker).setStickerWidthAndHeight(newWidth, newHeight);
            if (this.currentSticker.isStickerStrokeEnable()) {
                Sticker strokedSticker = this.currentSticker;
                if (strokedSticker != null && strokedSticker instanceof DrawableSticker
                        && strokedSticker.getDrawable() instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) ((DrawableSticker) this.currentSticker).getOriginalDrawable()).getBitmap();
                    float stickerStrokeGlow = this.currentSticker.getStickerStrokeGlow();
                    float strokeSize = this.currentSticker.getStickerStrokeSize() / 3.0F;
                    if (bitmap != null && !bitmap.isRecycled()) {
                        float glow = strokeSize == 0.0F ? 0.0F : stickerStrokeGlow;
                        Bitmap alphaBitmap = bitmap.extractAlpha();
                        float alphaWidth = alphaBitmap.getWidth();
                        float padding = (strokeSize + glow) * 2.0F;
                        float paddedWidth = alphaWidth + padding;
                        float paddedHeight = alphaBitmap.getHeight() + padding;
                        float max = Math.max((float) this.currentSticker.getWidth() / alphaBitmap.getWidth(),
                                (float) this.currentSticker.getHeight() / alphaBitmap.getHeight());
                        float strokedWidth;
                        float strokedHeight;
                        if (this.currentSticker.getOldStrokeSize() != 0.0F) {
                            float oldStrokeSize = this.currentSticker.getOldStrokeSize();
                            float innerWidth = this.currentSticker.getWidth() - oldStrokeSize;
                            float strokeExtent = Math.max(innerWidth / alphaBitmap.getWidth(),
                                    innerWidth * paddedHeight / paddedWidth / alphaBitmap.getHeight()) * padding;
                            strokedWidth = innerWidth + strokeExtent;
                            strokedHeight = paddedHeight * strokedWidth / paddedWidth;
                            this.currentSticker.setOldStrokeSize(strokeExtent);
                        } else {
                            float currentWidth = this.currentSticker.getWidth();
                            float strokeExtent = padding * max;
                            strokedWidth = currentWidth + strokeExtent;
                            strokedHeight = strokeReferenceWidth * paddedHeight / paddedWidth;
                            this.currentSticker.setOldStrokeSize(strokeExtent);
                        }
                        ((DrawableSticker) this.currentSticker).setStickerWidthAndHeight(strokedWidth, strokedHeight);
                    }
                }
            }
            if (this.currentSticker.isShadowEnable()) {
                updateShadow();
            } else {
                invalidate();
            }
            Sticker rotatedSticker = this.currentSticker;
            if (rotatedSticker != null && (rotatedSticker.getXrotate() != 0.0F || this.currentSticker.getYrotate() != 0.0F)) {
                ((DrawableSticker) this.currentSticker).draw3DRotation();
            }
        } else if (sticker instanceof StickerDrawable) {
            float stickerFirstTimeDrawWidth = sticker.getStickerFirstTimeDrawWidth();
            float stickerFirstTimeDrawHeight = this.currentSticker.getStickerFirstTimeDrawHeight();
            if (stickerFirstTimeDrawHeight == stickerFirstTimeDrawWidth) {
                scaledHeight = size;
            } else if (stickerFirstTimeDrawWidth > stickerFirstTimeDrawHeight) {
                scaledHeight = Math.round(size * stickerFirstTimeDrawHeight / stickerFirstTimeDrawWidth);
            } else if (stickerFirstTimeDrawWidth < stickerFirstTimeDrawHeight) {
                int round = Math.round(size * stickerFirstTimeDrawWidth / stickerFirstTimeDrawHeight);
                scaledHeight = size;
                size = round;
            } else {
                size = 0;
            }
            this.currentSticker.getCurrentScale();
            float targetWidth = EditorDefaults.stickerDrawWidth = size;
            float targetHeight = EditorDefaults.stickerDrawHeight = scaledHeight;
            computeMidPoint();
            Matrix matrix = stickerMatrix;
            matrix.set(this.currentSticker.getMatrix());
            float viewScaleX = getWidth() / baseWidth2;
            float viewScaleY = getHeight() / this.baseHeight2;
            matrix.postScale(viewScaleX * targetWidth / stickerFirstTimeDrawWidth / this.currentSticker.getCurrentScaleX(),
                    viewScaleY * targetHeight / stickerFirstTimeDrawHeight / this.currentSticker.getCurrentScaleY(), boundX0, boundY0);
            this.currentSticker.setMatrix(matrix);
            invalidate();
        }
    }

    /** Snaps the rotation to the nearest multiple of 45 degrees when it is within 5 degrees of it. */
    public final void snapRotation(float angle, float rotation) {
        if (angle < 0.0F) {
            angle = 360.0F - Math.abs(angle);
        }
        if (angle >= 0.0F) {
            Matrix matrix = stickerMatrix;
            if (angle <= 5.0F && angle >= 0.0F) {
                isDragging = true;
                PointF pivot = pivotPoint;
                matrix.postRotate(0.0F - angle, pivot.x, pivot.y);
            } else if (angle >= 40.0F && angle <= 45.0F || angle <= 50.0F && angle >= 45.0F) {
                isDragging = true;
                PointF pivot = pivotPoint;
                matrix.postRotate(45.0F - angle, pivot.x, pivot.y);
            } else if (angle >= 85.0F && angle <= 90.0F || angle <= 95.0F && angle >= 90.0F) {
                isDragging = true;
                PointF pivot = pivotPoint;
                matrix.postRotate(90.0F - angle, pivot.x, pivot.y);
            } else if (angle >= 130.0F && angle <= 135.0F || angle <= 140.0F && angle >= 135.0F) {
                isDragging = true;
                PointF pivot = pivotPoint;
                matrix.postRotate(135.0F - angle, pivot.x, pivot.y);
            } else if (angle >= 175.0F && angle <= 180.0F || angle <= 185.0F && angle >= 180.0F) {
                isDragging = true;
                PointF pivot = pivotPoint;
                matrix.postRotate(180.0F - angle, pivot.x, pivot.y);
            } else if (angle >= 220.0F && angle <= 225.0F || angle <= 230.0F && angle >= 225.0F) {
                isDragging = true;
                float delta = 0.0F - (135.0F - Math.abs(rotation));
                PointF pivot = pivotPoint;
                matrix.postRotate(delta, pivot.x, pivot.y);
            } else if (angle >= 265.0F && angle <= 270.0F || angle <= 275.0F && angle >= 270.0F) {
                isDragging = true;
                float delta = 0.0F - (90.0F - Math.abs(rotation));
                PointF pivot = pivotPoint;
                matrix.postRotate(delta, pivot.x, pivot.y);
            } else if (angle >= 310.0F && angle <= 315.0F || angle <= 320.0F && angle >= 315.0F) {
                isDragging = true;
                float delta = 0.0F - (45.0F - Math.abs(rotation));
                PointF pivot = pivotPoint;
                matrix.postRotate(delta, pivot.x, pivot.y);
            } else if (angle >= 355.0F && angle <= 360.0F) {
                isDragging = true;
                float delta = 0.0F - (0.0F - Math.abs(rotation));
                PointF pivot = pivotPoint;
                matrix.postRotate(delta, pivot.x, pivot.y);
            } else {
                isDragging = false;
            }
        }
    }

    /** Maps a sticker from the reference canvas size onto this view and adds it to the stack. */
    public final void addSticker(Sticker sticker, int id, float x, float y, float canvasWidth, float canvasHeight,
            double rotation) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        sticker.getWidth();
        sticker.getHeight();
        float scaleX = viewWidth / canvasWidth;
        float scaleY = viewHeight / canvasHeight;
        sticker.getMatrix().postRotate((float) rotation);
        sticker.getMatrix().postScale(scaleX, scaleY);
        sticker.getMatrix().postTranslate(x * scaleX, y * scaleY);
        if (sticker instanceof TextSticker3) {
            TextSticker3 textSticker = (TextSticker3) sticker;
            textSticker.setStickerLink(textSticker.getStickerLink());
            textSticker.setISStickerLinkAdded(textSticker.isStickerLinkAdded());
            Objects.toString(textSticker.getStickerLink());
        }
        this.currentSticker = sticker;
        sticker.setId(id);
        sticker.setTempScale(sticker.getCurrentScale());
        sticker.setStickerType(sticker.getStickerType());
        applyColor(sticker.getColor(), sticker);
        ArrayList list = stickersStack;
        list.add(sticker);
        sticker.setIndex(list.size() - 1);
        StickerEventListener listener = this.stickerEventListener;
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        invalidate();
    }

    public final void postAddSticker(DrawableSticker sticker, StickerJson stickerJson, int id, float x, float y,
            float canvasWidth, float canvasHeight, float scale, double rotation, boolean flipped, int xRotate,
            int yRotate) {
        this.baseWidth2 = canvasWidth;
        this.baseHeight2 = canvasHeight;
        post(new AddDrawableStickerRunnable(this, sticker, stickerJson, id, x, y, canvasWidth, canvasHeight, scale,
                rotation, flipped, xRotate, yRotate, 0));
    }

    /** Moves the selected sticker 4 px to the left. */
    public final void nudgeLeft() {
        if (!isStickerInactive()) {
            Sticker sticker = this.currentSticker;
            if (sticker != null) {
                Matrix matrix = stickerMatrix;
                matrix.set(sticker.getMatrix());
                matrix.postTranslate(-4.0F, 0.0F);
                this.currentSticker.setMatrix(matrix);
                isDragging2 = true;
                applyMatrixChange();
                if (hasLeftLine) {
                    updateSticker(this.currentSticker);
                }
                invalidate();
            }
        }
    }

    public final void postAddItem(ColorSticker colorSticker, PictogramSticker pictogramSticker, int id, float x,
            float y, float canvasWidth, float canvasHeight, float boundWidth, float boundHeight, float strokeScale,
            double rotation, boolean flipped) {
        this.baseWidth2 = canvasWidth;
        this.baseHeight2 = canvasHeight;
        post(new AddColorStickerRunnable(this, colorSticker, pictogramSticker, id, x, y, canvasWidth, canvasHeight,
                boundWidth, boundHeight, strokeScale, rotation, flipped));
    }

    public final void setReferenceSize(float width, float height) {
        this.baseWidth2 = width;
        this.baseHeight2 = height;
    }

    /** Moves the selected sticker 4 px up. */
    public final void nudgeUp() {
        if (!isStickerInactive()) {
            Sticker sticker = this.currentSticker;
            if (sticker != null) {
                Matrix matrix = stickerMatrix;
                matrix.set(sticker.getMatrix());
                matrix.postTranslate(0.0F, -4.0F);
                this.currentSticker.setMatrix(matrix);
                isDragging2 = true;
                applyMatrixChange();
                if (hasLeftLine) {
                    updateSticker(this.currentSticker);
                }
                invalidate();
            }
        }
    }

    public final void postAddLink(TextSticker3 textSticker, int id, float x, float y, float canvasWidth,
            float canvasHeight, float strokeScale, double rotation, int metadata, int stickerId) {
        this.baseWidth2 = canvasWidth;
        this.baseHeight2 = canvasHeight;
        post(new AddTextStickerRunnable(this, textSticker, id, x, y, canvasWidth, canvasHeight, rotation, metadata,
                stickerId));
    }

    /** Replaces the current image filter with the one named {@code filterName} at the given intensity. */
    public final void applyFilter(int intensity, String filterName) {
        BitmapFilterProcessor helper = this.canvasHelper;
        if (helper != null) {
            helper.setFilter(null);
            if (filterName != null && !filterName.isEmpty()) {
                int filterIndex = -1;
                switch (filterName) {
                    case "SobelThreshold":
                        filterIndex = 0;
                        break;
                    case "LookUp":
                        filterIndex = 1;
                        break;
                    case "Crosshatch":
                        filterIndex = 2;
                        break;
                    case "ThresholdEdge":
                        filterIndex = 3;
                        break;
                    case "Exposure":
                        filterIndex = 4;
                        break;
                    case "Brightness":
                        filterIndex = 5;
                        break;
                    case "RGBDilation":
                        filterIndex = 6;
                        break;
                    case "Luminance":
                        filterIndex = 7;
                        break;
                    case "WhiteBalance":
                        filterIndex = 8;
                        break;
                    case "SphereRefraction":
                        filterIndex = 9;
                        break;
                    case "GaussianBlur":
                        filterIndex = 10;
                        break;
                    case "Contrast":
                        filterIndex = 11;
                        break;
                    case "SepiaTone":
                        filterIndex = 12;
                        break;
                    case "Posterise":
                        filterIndex = 13;
                        break;
                    case "Hue":
                        filterIndex = 14;
                        break;
                    case "RGB":
                        filterIndex = 15;
                        break;
                    case "Haze":
                        filterIndex = 16;
                        break;
                    case "Toon":
                        filterIndex = 17;
                        break;
                    case "Gamma":
                        filterIndex = 18;
                        break;
                    case "Swiri":
                        filterIndex = 19;
                        break;
                    case "Monochrome":
                        filterIndex = 20;
                        break;
                    case "Dilation":
                        filterIndex = 21;
                        break;
                    case "SobelEdge":
                        filterIndex = 22;
                        break;
                    case "Opacity":
                        filterIndex = 23;
                        break;
                    case "ToneCurve":
                        filterIndex = 24;
                        break;
                    case "ZoomBlur":
                        filterIndex = 25;
                        break;
                    case "FalseColor":
                        filterIndex = 26;
                        break;
                    case "Vibrance":
                        filterIndex = 27;
                        break;
                    case "Vignette":
                        filterIndex = 28;
                        break;
                    case "DissolveBlend":
                        filterIndex = 29;
                        break;
                    case "Solarize":
                        filterIndex = 30;
                        break;
                    case "BoxBlur":
                        filterIndex = 31;
                        break;
                    case "Kuwahara":
                        filterIndex = 32;
                        break;
                    case "Emboss":
                        filterIndex = 33;
                        break;
                    case "ColorBalance":
                        filterIndex = 34;
                        break;
                    default:
                        break;
                }
                FilterGroup filterGroup = this.filter;
                switch (filterIndex) {
                    case 0:
                        filterGroup.addFilter(new EffectHolder(intensity * 0.01F));
                        break;
                    case 1:
                        filterGroup.addFilter(new LookupFilter(intensity * 0.03F - 1.5F));
                        break;
                    case 2:
                        filterGroup.addFilter(new ShadowSettings(intensity * 9e-05F));
                        break;
                    case 3:
                        {
                            BorderHelper threshold = new BorderHelper(2);
                            threshold.setEdgeStrength(intensity * 0.01F);
                            filterGroup.addFilter(threshold);
                            break;
                        }
                    case 4:
                        filterGroup.addFilter(new ExposureFilter(intensity * 0.1F - 5.0F));
                        break;
                    case 5:
                        filterGroup.addFilter(new BrightnessFilter(intensity * 0.01F));
                        break;
                    case 6:
                        filterGroup.addFilter(new TextPanel((int) (intensity * 0.03F + 1.0F), 1));
                        break;
                    case 7:
                        filterGroup.addFilter(new ImageSource2(intensity * 0.01F, 2));
                        break;
                    case 8:
                        {
                            WarmthFilter whiteBalance = new WarmthFilter();
                            whiteBalance.setTemperature(6000.0F);
                            whiteBalance.setTint(intensity * 2.56F);
                            filterGroup.addFilter(whiteBalance);
                            break;
                        }
                    case 9:
                        {
                            SphereRefractionFilter sphere = new SphereRefractionFilter();
                            sphere.setRadius(0.3F);
                            sphere.setRefraction(intensity * 0.01F);
                            filterGroup.addFilter(sphere);
                            break;
                        }
                    case 10:
                        filterGroup.addFilter(new ColorSettings(intensity * 0.07F));
                        break;
                    case 11:
                        filterGroup.addFilter(new ContrastFilter(intensity * 0.04F));
                        break;
                    case 12:
                        filterGroup.addFilter(new LayoutPanel(intensity * 0.05F));
                        break;
                    case 13:
                        filterGroup.addFilter(new BlendSettings((int) (intensity * 2.55F + 1.0F), 2));
                        break;
                    case 14:
                        filterGroup.addFilter(new ImageSource2(intensity * 0.9F, 1));
                        break;
                    case 15:
                        {
                            float rgbStrength = intensity * 0.04F + 1.0F;
                            filterGroup.addFilter(new LayerPanel(rgbStrength, rgbStrength / 2.5F, rgbStrength / 1.8F));
                            break;
                        }
                    case 16:
                        filterGroup.addFilter(new ShadowSettings(intensity * 0.06F - 3.0F, 0.1F));
                        break;
                    case 17:
                        {
                            ToonFilter toon = new ToonFilter();
                            toon.setThreshold(intensity * 0.01F);
                            filterGroup.addFilter(toon);
                            break;
                        }
                    case 18:
                        filterGroup.addFilter(new ImageSource2(intensity * 0.03F, 0));
                        break;
                    case 19:
                        {
                            PresenterHolder swirl = new PresenterHolder();
                            swirl.setAngle(intensity * 0.05F);
                            filterGroup.addFilter(swirl);
                            break;
                        }
                    case 20:
                        {
                            float colorFactor = intensity * 0.01F;
                            filterGroup.addFilter(new BlendSettings(new float[]{colorFactor, 0.45F, 0.3F, colorFactor}));
                            break;
                        }
                    case 21:
                        filterGroup.addFilter(new TextPanel((int) (intensity * 0.03F + 1.0F), 0));
                        break;
                    case 22:
                        {
                            BorderHelper edge = new BorderHelper(1);
                            edge.setEdgeStrength(intensity * 0.05F);
                            filterGroup.addFilter(edge);
                            break;
                        }
                    case 23:
                        filterGroup.addFilter(new ImageSource2(intensity * 0.01F, 3));
                        break;
                    case 24:
                        {
                            DialogPanel toneCurve = new DialogPanel();
                            toneCurve.setControlPoints(new PointF[]{new PointF(0.0F, 0.35F), new PointF(0.4F, 0.6F), new PointF(0.65F, 0.1F)});
                            filterGroup.addFilter(toneCurve);
                            break;
                        }
                    case 25:
                        {
                            ZoomBlurFilter zoomBlur = new ZoomBlurFilter();
                            zoomBlur.setBlurSize(intensity * 0.01F);
                            filterGroup.addFilter(zoomBlur);
                            break;
                        }
                    case 26:
                        {
                            float falseColorFactor = intensity * 0.01F;
                            BulletSelectionListener falseColor = new BulletSelectionListener();
                            float thirdFactor = falseColorFactor / 3.0F;
                            falseColor.setColorValues(new float[]{falseColorFactor / 4.0F, 0.3F, thirdFactor, 0.01F, thirdFactor, thirdFactor});
                            filterGroup.addFilter(falseColor);
                            break;
                        }
                    case 27:
                        {
                            ImageSource2 vibrance = new ImageSource2(5);
                            vibrance.setLevel(intensity * 0.02F);
                            filterGroup.addFilter(vibrance);
                            break;
                        }
                    case 28:
                        {
                            float vignetteFactor = intensity * 0.01F;
                            VignetteFilter vignette = new VignetteFilter();
                            vignette.setCenter(new PointF(0.5F, 0.5F));
                            vignette.setStart(0.3F + vignetteFactor);
                            vignette.setEnd(vignetteFactor);
                            filterGroup.addFilter(vignette);
                            break;
                        }
                    case 29:
                        filterGroup.addFilter(new ImageDecoder(intensity * 0.01F));
                        break;
                    case 30:
                        filterGroup.addFilter(new ImageSource2(intensity * 0.01F, 4));
                        break;
                    case 31:
                        filterGroup.addFilter(new BlurFilter(intensity * 0.03F));
                        break;
                    case 32:
                        filterGroup.addFilter(new BlendSettings((int) (intensity * 0.03F), 0));
                        break;
                    case 33:
                        filterGroup.addFilter(new KernelTransformation(intensity * 0.04F));
                        break;
                    case 34:
                        {
                            float colorBalanceFactor = intensity * 0.01F;
                            ColorBalanceFilter colorBalance = new ColorBalanceFilter();
                            float quarterFactor = colorBalanceFactor / 4.0F;
                            colorBalance.setShadows(new float[]{colorBalanceFactor / 2.0F, 0.3F, quarterFactor});
                            colorBalance.setMidtones(new float[]{0.1F, 0.3F, quarterFactor});
                            colorBalance.setPreserveLuminosity(true);
                            colorBalance.setHighlights(new float[]{0.0F, 0.1F, 0.2F});
                            filterGroup.addFilter(colorBalance);
                            break;
                        }
                    default:
                        break;
                }
            }
        }
    }

    /** Places a control icon at its corner or edge of the selection and draws it. */
    public final void drawSticker(Canvas canvas, StickerIcon icon) {
        if (icon != null) {
            float rotation = angle(bottomLeftX, bottomLeftY, boundX2, boundY2);
            switch (icon.getPosition()) {
                case 0:
                    configureIcon(icon, boundX0, boundY0, rotation);
                    break;
                case 1:
                    configureIcon(icon, boundX1, boundY1, rotation);
                    break;
                case 2:
                    configureIcon(icon, boundX2, boundY2, rotation);
                    break;
                case 3:
                    configureIcon(icon, bottomLeftX, bottomLeftY, rotation);
                    break;
                case 4:
                    configureIcon(icon, bottomRightX, bottomRightY, rotation);
                    break;
                case 5:
                    configureIcon(icon, boundX5, boundY5, rotation);
                    break;
                case 6:
                    configureIcon(icon, anchorX, anchorY, rotation);
                    break;
                case 7:
                    configureIcon(icon, boundX7, boundY7, rotation);
                    break;
                default:
                    break;
            }
            Paint paint = new Paint(1);
            paint.setColor(0);
            icon.draw(canvas, paint);
        }
    }

    /** Records the selected sticker's size, shadow, position and spacing when a touch starts. */
    public final void onTouchDown(MotionEvent event) {
        StickerEventListener listener = this.stickerEventListener;
        if (listener != null) {
            listener.hideLabelSelectionUi(false);
            this.stickerEventListener.setOptionsVisible(false);
        }
        Sticker sticker = this.currentSticker;
        if (sticker != null && event != null) {
            touchDownHeight = sticker.getHeight();
            touchDownWidth = this.currentSticker.getWidth();
            event.getX();
            event.getY();
            revertOffsetX = this.currentSticker.getStickerShadowWidth();
            revertOffsetY = this.currentSticker.getStickerShadowHeight();
            touchDownBoundX = this.currentSticker.getMappedBoundPoints()[0];
            touchDownBoundY = this.currentSticker.getMappedBoundPoints()[1];
            Sticker selected = this.currentSticker;
            if (selected instanceof ColorSticker) {
                flipScaleX = selected.getCurrentScaleX();
                flipScaleY = this.currentSticker.getCurrentScaleY();
                baseSpacingX = ((ColorSticker) this.currentSticker).getItemSpacingHorizontal();
                baseSpacingY = ((ColorSticker) this.currentSticker).getItemSpacingVertical();
            }
        }
    }
}
