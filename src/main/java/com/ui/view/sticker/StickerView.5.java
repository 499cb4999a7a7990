package com.ui.view.sticker;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.WarmthFilter;
import unnamed.SvgSticker;
import unnamed.BitmapFilterProcessor;
import unnamed.StickerEventListener;
import unnamed.BrightnessFilter;
import unnamed.DeleteIconEvent;
import unnamed.Sticker;
import unnamed.ContrastFilter;
import unnamed.ViewMathUtils;
import unnamed.ExposureFilter;
import unnamed.StickerIcon;
import unnamed.StickerTouchHandler;
import unnamed.DispatchAdapter;
import unnamed.FilterGroup;
import unnamed.HighlightFilter;
import unnamed.DrawableSticker;
import unnamed.SaturationFilter;
import unnamed.SharpenFilter;
import unnamed.TextJson2;
import unnamed.StickerTouchListener2;
import unnamed.ColorUtils2;
import unnamed.StickerDrawable;
import unnamed.VignetteFilter;

/**
 * @noinspection unchecked
 */
public class StickerView extends FrameLayout {
    public float oldDistance;
    public Sticker currentSticker;
    public boolean hasSelection;
    public StickerEventListener stickerListener;
    public float oldRotation;
    public float baseWidth2 = 0.0F;
    public float baseHeight2 = 0.0F;
    public boolean isDragging = false;
    public boolean isDragging2 = false;
    public final FilterGroup filter;
    public boolean isLocked;
    public final ArrayList stickers;
    public final ArrayList icons;
    public final Paint borderPaint;
    public final Matrix downMatrix;
    public final Matrix stickerMatrix;
    public final Matrix moveMatrix;
    public final float[] bitmapPoints;
    public final float[] bounds;
    public final float[] matrixValues;
    public final PointF centerPoint;
    public final float[] touchPoints;
    public PointF pivotPoint;
    public boolean isShowIcons;
    public Paint shadowPaint;
    public Path borderPath;
    public final int minStickerWidth;
    public final int minStickerHeight;
    public final float borderStrokeWidth;
    public float baseScale;
    public int clickCount;
    public boolean drawAtTop;
    public float insetWidth;
    public float insetHeight;
    public final int snapThreshold;
    public final int snapLineWidth;
    public final float dashWidth;
    public final float dashGap;
    public float blurRadius;
    public Boolean hasLeftLine;
    public boolean isHapticEnabled;
    public boolean isClickCandidate;
    public boolean drawAsync;
    public final boolean isDrawingEnabled;
    public final BitmapFilterProcessor helper;

    /**
     * This is applied only when the sticker is active. Only the two concrete sticker types
     * re-render their 3D rotation; other types just store the angle.
     */
    public final void rotateX(float angle) {
        if (!isStickerInactive()) {
            if (this.currentSticker != null) {
                this.currentSticker.setXrotate(angle);
                if (this.currentSticker instanceof DrawableSticker) {
                    ((DrawableSticker) this.currentSticker).draw3DRotation();
                } else if (this.currentSticker instanceof StickerDrawable) {
                    ((StickerDrawable) this.currentSticker).draw3DRotation();
                }

                this.isDragging2 = true;
                this.invalidate();
            }
        }
    }

    /**
     * Icons are added in the order flip, scale, rotate, delete. Any failure while building them is
     * only logged, so the list may stay empty.
     */
    public final void addIcons() {

        try {
            var delSetti = new StickerIcon(ColorUtils2.getDrawable(this.getContext(), com.nra.productmarketingmaker.R.drawable.sticker_ic_remove), 0, this.getContext());
            delSetti.setIconEvent(new DeleteIconEvent(24, false));
            var zoomButt = new StickerIcon(ColorUtils2.getDrawable(this.getContext(), com.nra.productmarketingmaker.R.drawable.sticker_ic_scale), 3, this.getContext());
            zoomButt.setIconEvent(new StickerTouchHandler());
            var FlipButton = new StickerIcon(ColorUtils2.getDrawable(this.getContext(), com.nra.productmarketingmaker.R.drawable.sticker_ic_flip), 1, this.getContext());
            FlipButton.setIconEvent(new DispatchAdapter(17));
            var rotButt = new StickerIcon(ColorUtils2.getDrawable(this.getContext(), com.nra.productmarketingmaker.R.drawable.sticker_ic_rotate), 2, this.getContext());
            rotButt.setIconEvent(new StickerTouchListener2());
            this.icons.clear();
            this.icons.add(FlipButton);
            this.icons.add(zoomButt);
            this.icons.add(rotButt);
            this.icons.add(delSetti);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * isClickCandidate and drawAsync are both set to the inverse of the flag. isLocked is always
     * cleared, whatever value is passed in.
     */
    public final void setEditable(boolean ed) {
        this.isLocked = false;
        this.isDragging2 = false;
        this.isClickCandidate = this.drawAsync = !ed;
        this.isDragging = false;
        this.resetStickerFlags();
        this.hideIcons();
        this.invalidate();
    }

    public final void rotateY(float angle) {
        if (!isStickerInactive()) {
            if (this.currentSticker != null) {
                this.currentSticker.setYrotate(angle);
                if (this.currentSticker instanceof DrawableSticker) {
                    ((DrawableSticker) this.currentSticker).draw3DRotation();
                } else if (this.currentSticker instanceof StickerDrawable) {
                    ((StickerDrawable) this.currentSticker).draw3DRotation();
                }

                this.isDragging2 = true;
                this.invalidate();
            }
        }
    }

    /**
     * Icon size is divided by the current zoom so icons keep a constant on-screen size. At zoom 2,
     * the radius is 15 and the icon is drawn at half scale. The order is scale, then rotate about
     * the icon centre, then move that centre to the given point.
     */
    public final void configureIcon(StickerIcon icon, float currentX, float currentY, float angle) {
        icon.setX(currentX);
        icon.setY(currentY);
        icon.setIconRadius(30.0F / this.getCurrentZoom());
        icon.getMatrix().reset();
        icon.getMatrix().postScale(1.0F / this.getCurrentZoom(), 1.0F / this.getCurrentZoom(), icon.getWidth() / 2.0F, icon.getHeight() / 2.0F);
        icon.getMatrix().postRotate(angle, icon.getWidth() / 2, icon.getHeight() / 2);
        icon.getMatrix().postTranslate(currentX - icon.getWidth() / 2, currentY - icon.getHeight() / 2);
        icon.setCurrentZoom(StickerIcon.circleSize / this.getCurrentZoom());
    }

    public final void resetStickerFlags2() {
        this.isDragging2 = false;
        this.isDragging = false;
        this.postInvalidate();
    }

    /**
     * getMappedCenter runs before pivotPoint is read, and isDragging2 is set even when no sticker
     * can be changed. The sticker is scaled by 10% about the pivot.
     */
    public final void zoomSticker(boolean zoomIn) {
        this.getMappedCenter();
        this.isDragging2 = true;
        if (!isStickerInactive()) {
            if (this.currentSticker != null) {
                Matrix currentMatrix = this.stickerMatrix;
                currentMatrix.set(this.currentSticker.getMatrix());
                if (zoomIn) {
                    currentMatrix.postScale(1.1F, 1.1F, this.pivotPoint.x, this.pivotPoint.y);
                } else {
                    currentMatrix.postScale(0.9F, 0.9F, this.pivotPoint.x, this.pivotPoint.y);
                }

                this.currentSticker.setMatrix(currentMatrix);
                if (this.hasSelection) {
                    this.keepInBounds(this.currentSticker);
                }

                this.invalidate();
            }
        }
    }

    /**
     * This moves the sticker so that its mapped center lies within 0..width and 0..height. For
     * example, a center x of 1100 in a 1080-wide view shifts it by -20. Only the center is
     * clamped, so the edges may still extend past the view.
     */
    public final void keepInBounds(Sticker sticker) {
        int viewWidth = this.getWidth();
        int viewHeight = this.getHeight();
        PointF centerInView = this.centerPoint;
        sticker.getMappedCenterPoint(centerInView, this.matrixValues, this.touchPoints);
        float deltaX = centerInView.x > (float) viewWidth ? (float) viewWidth - centerInView.x : (centerInView.x < 0.0F ? -centerInView.x : 0.0F);
        float deltaY = centerInView.y > (float) viewHeight ? (float) viewHeight - centerInView.y : (centerInView.y < 0.0F ? -centerInView.y : 0.0F);
        sticker.getMatrix().postTranslate(deltaX, deltaY);
    }

    /**
     * Icons are moved to -100,-100, which is off the view, so they are neither drawn nor hit while
     * hidden.
     */
    public final void hideIcons() {
        Iterator iterator = this.icons.iterator();

        while (iterator.hasNext()) {
            StickerIcon icon = (StickerIcon) iterator.next();
            icon.setX(-100.0F);
            icon.setY(-100.0F);
        }

    }

    /**
     * This scales by 1% per call about the pivot. It is the fine-step counterpart to zoomSticker.
     */
    public final void shrinkSticker() {
        this.getMappedCenter();
        this.isDragging2 = true;
        if (!isStickerInactive()) {
            if (this.currentSticker != null) {
                Matrix currentMatrix = this.stickerMatrix;
                currentMatrix.set(this.currentSticker.getMatrix());
                currentMatrix.postScale(0.99F, 0.99F, this.pivotPoint.x, this.pivotPoint.y);
                this.currentSticker.setMatrix(currentMatrix);
                if (this.hasSelection) {
                    this.keepInBounds(this.currentSticker);
                }

                this.invalidate();
            }
        }
    }

    public final void applyTransform(TextJson2 process, float sourceSize) {
        float viewWidth = this.getWidth();
        this.getHeight();
        // This converts the stored 9-value matrix only when it has exactly 9 entries and both
        // sizes are positive.
        if (process.getValues() != null && process.getValues().length == 9) {
            if (sourceSize > 0.0F && viewWidth > 0.0F) {
                float[] scaledValues = scaleMatrixValues(viewWidth, sourceSize, process.getValues());
                if (scaledValues != null) {
                    Matrix matrix = new Matrix();
                    matrix.setValues(scaledValues);
                    float[] values = new float[9];
                    matrix.getValues(values);
                    double skew = values[1];
                    float[] values2 = new float[9];
                    matrix.getValues(values2);
                    double angle = (float) Math.toDegrees(-Math.atan2(skew, values2[0]));
                    process.setAngle(Double.isNaN(angle) ? 0.0D : angle);
                    // Position and size are divided by this view's own scale, so the stored values
                    // do not include any zoom applied to the view.
                    float scaleX = this.getScaleX();
                    float scaleY = this.getScaleY();
                    float xPos = scaledValues[2] / scaleX;
                    float yPos = scaledValues[5] / scaleY;
                    float sizeScale = getMatrixScale(matrix) / scaleX;
                    process.setXPos(xPos);
                    process.setYPos(yPos);
                    process.setSize(process.getSize() * sizeScale);
                    process.setValues(new float[9]);
                }
            }
        }

    }

    /**
     * This nudges the sticker 4 px in view coordinates, then clamps its centre when a selection is
     * active.
     */
    public final void moveRight() {
        if (!isStickerInactive()) {
            if (this.currentSticker != null) {
                Matrix currentMatrix = this.stickerMatrix;
                currentMatrix.set(this.currentSticker.getMatrix());
                currentMatrix.postTranslate(4.0F, 0.0F);
                this.currentSticker.setMatrix(currentMatrix);
                this.isDragging2 = true;
                this.onStickerMoved();
                if (this.hasSelection) {
                    this.keepInBounds(this.currentSticker);
                }

                this.invalidate();
            }
        }
    }

    /**
     * This scales by 1% per call about the pivot.
     */
    public final void growSticker() {
        this.getMappedCenter();
        this.isDragging2 = true;
        if (!isStickerInactive()) {
            if (this.currentSticker != null) {
                Matrix currentMatrix = this.stickerMatrix;
                currentMatrix.set(this.currentSticker.getMatrix());
                currentMatrix.postScale(1.01F, 1.01F, this.pivotPoint.x, this.pivotPoint.y);
                this.currentSticker.setMatrix(currentMatrix);
                if (this.hasSelection) {
                    this.keepInBounds(this.currentSticker);
                }

                this.invalidate();
            }
        }
    }

    // Fits the source canvas into this view and converts the stored matrix into position, angle and size.
    public final void updateStickerPosition(TextJson2 stickerData, float targetWidth, float targetHeight, float bitmapW, float bitmapH, float sourceWidth, float sourceHeight, boolean keepOriginalValues) {
        // These sizes are kept on the view whether or not any stored values are converted below.
        this.baseWidth2 = bitmapW;
        this.baseHeight2 = bitmapH;

        float canvasHeight;
        float canvasWidth;
        float ratioX;
        float ratioY;
        // Each branch fits the source aspect ratio into the view, matching either the view width
        // or the view height. For example, a 1080x1920 source in a 1080x1080 view gives a canvas
        // of 607.5x1080, so ratioX and ratioY are both 0.5625. Because the aspect ratio is
        // preserved, ratioX equals ratioY.
        if (sourceWidth < sourceHeight) {
            Log.i("StickerView", "updateStickerPosition: PORTRAIT ");
            if (this.getWidth() >= this.getHeight()) {
                Log.i("StickerView", "updateStickerPosition: PORTRAIT to LAND or SQUARE");
                canvasHeight = (float) this.getHeight();
                canvasWidth = canvasHeight * sourceWidth / sourceHeight;
                ratioX = canvasWidth / sourceWidth;
                ratioY = canvasHeight / sourceHeight;
                this.getWidth();
                this.getHeight();
            } else {
                Log.i("StickerView", "updateStickerPosition: PORTRAIT to PORT ");
                if (sourceWidth / sourceHeight > bitmapW / bitmapH) {
                    Log.i("StickerView", "updateStickerPosition: PORTRAIT to PORT S>B");
                    canvasWidth = (float) this.getWidth();
                    canvasHeight = canvasWidth * sourceHeight / sourceWidth;
                    ratioX = canvasWidth / sourceWidth;
                    ratioY = canvasHeight / sourceHeight;
                    this.getWidth();
                    this.getHeight();
                } else {
                    Log.i("StickerView", "updateStickerPosition: PORTRAIT to PORT B>S");
                    canvasHeight = (float) this.getHeight();
                    canvasWidth = canvasHeight * sourceWidth / sourceHeight;
                    ratioX = canvasWidth / sourceWidth;
                    ratioY = canvasHeight / sourceHeight;
                    this.getWidth();
                    this.getHeight();
                }
            }
        } else if (sourceWidth == sourceHeight) {
            Log.i("StickerView", "updateStickerPosition: ********** SQUARE ");
            if (this.getWidth() >= this.getHeight()) {
                Log.i("StickerView", "updateStickerPosition: ********** SQUARE to LAND or SQUARE ");
                canvasHeight = (float) this.getHeight();
                canvasWidth = canvasHeight * sourceWidth / sourceHeight;
                ratioX = canvasWidth / sourceWidth;
                ratioY = canvasHeight / sourceHeight;
                this.getWidth();
                this.getHeight();
            } else {
                Log.i("StickerView", "updateStickerPosition: ********** SQUARE to PORT ");
                canvasWidth = (float) this.getWidth();
                canvasHeight = canvasWidth * sourceHeight / sourceWidth;
                ratioX = canvasWidth / sourceWidth;
                ratioY = canvasHeight / sourceHeight;
                this.getWidth();
                this.getHeight();
            }
        } else {
            Log.i("StickerView", "updateStickerPosition: LAND ********");
            if (this.getWidth() > this.getHeight()) {
                Log.i("StickerView", "updateStickerPosition: LAND to LAND ");
                if (sourceWidth / sourceHeight < bitmapW / bitmapH) {
                    Log.i("StickerView", "updateStickerPosition: LAND to LAND  S>B");
                    canvasHeight = (float) this.getHeight();
                    canvasWidth = canvasHeight * sourceWidth / sourceHeight;
                    ratioX = canvasWidth / sourceWidth;
                    ratioY = canvasHeight / sourceHeight;
                    this.getWidth();
                    this.getHeight();
                } else {
                    Log.i("StickerView", "updateStickerPosition: LAND to LAND  B>S");
                    canvasWidth = (float) this.getWidth();
                    canvasHeight = canvasWidth * sourceHeight / sourceWidth;
                    ratioX = canvasWidth / sourceWidth;
                    ratioY = canvasHeight / sourceHeight;
                    this.getWidth();
                    this.getHeight();
                }
            } else {
                Log.i("StickerView", "updateStickerPosition: LAND to Port or Square *********************");
                canvasWidth = (float) this.getWidth();
                canvasHeight = canvasWidth * sourceHeight / sourceWidth;
                ratioX = canvasWidth / sourceWidth;
                ratioY = canvasHeight / sourceHeight;
                this.getWidth();
                this.getHeight();
            }
        }

        if (stickerData.getValues() != null && stickerData.getValues().length == 9) {
            // Nothing is converted unless the matrix has exactly 9 values and the target width and
            // canvas sizes are positive.
            if (targetWidth > 0.0F && canvasWidth > 0.0F && canvasHeight > 0.0F) {
                float[] scaledTestedValues;
                if ((scaledTestedValues = scaleMatrixValues(canvasHeight, targetHeight, stickerData.getValues())) != null) {
                    Matrix curMatrix = new Matrix();
                    if (keepOriginalValues) {
                        curMatrix.setValues(stickerData.getValues());
                    } else {
                        curMatrix.setValues(scaledTestedValues);
                    }

                    float[] value = new float[9];
                    curMatrix.getValues(value);
                    double skew = value[1];
                    float[] value2 = new float[9];
                    curMatrix.getValues(value2);
                    // For a rotation matrix, -atan2(m[1], m[0]) gives the rotation angle in
                    // degrees. If the result is NaN, the angle falls back to 0.
                    double angle = (float) Math.toDegrees(-Math.atan2(skew, value2[0]));
                    stickerData.setAngle(Double.isNaN(angle) ? 0.0D : angle);
                    float moveX;
                    float moveY;
                    // With keepOriginalValues set, both the matrix and the translation come from
                    // the raw stored values. The scaled values are then only used to check that
                    // scaling succeeded.
                    if (keepOriginalValues) {
                        moveX = stickerData.getValues()[2] / ratioX;
                        moveY = stickerData.getValues()[5] / ratioY;
                    } else {
                        moveX = scaledTestedValues[2] / ratioX;
                        moveY = scaledTestedValues[5] / ratioY;
                    }

                    // Size is scaled by the matrix scale divided by ratioX. For example, a matrix
                    // scale of 1.125 with a ratioX of 0.5625 doubles the stored size.
                    float sizeScale = getMatrixScale(curMatrix) / ratioX;
                    stickerData.setXPos(moveX);
                    stickerData.setYPos(moveY);
                    stickerData.setSize(stickerData.getSize() * sizeScale);
                    // The matrix is replaced with zeros once it has been turned into position,
                    // angle and size.
                    stickerData.setValues(new float[9]);
                }
            }
        }

    }

    /**
     * This nudges the sticker 4 px downward in view coordinates.
     */
    public final void moveDown() {
        if (!isStickerInactive()) {
            if (this.currentSticker != null) {
                Matrix currentMatrix = this.stickerMatrix;
                currentMatrix.set(this.currentSticker.getMatrix());
                currentMatrix.postTranslate(0.0F, 4.0F);
                this.currentSticker.setMatrix(currentMatrix);
                this.isDragging2 = true;
                this.onStickerMoved();
                if (this.hasSelection) {
                    this.keepInBounds(this.currentSticker);
                }

                this.invalidate();
            }
        }
    }

    /**
     * Returns null when there is no processor, filter group or selected sticker, or when the input
     * is null or recycled. When every adjustment sits at its neutral value, it returns the input
     * bitmap itself.
     */
    public final Bitmap applyFilters(Bitmap input) {
        BitmapFilterProcessor processor = this.helper;
        if (processor != null) {
            FilterGroup group = this.filter;
            Sticker sticker = this.currentSticker;
            if (group != null && sticker != null && input != null && !input.isRecycled()) {
                // The processor and the shared group are cleared first so filters built for a
                // previous call or sticker are not applied again.
                processor.setFilter(null);
                group.filters.clear();
                // Slider values appear to run from 0 to 100 with 50 as neutral, and a neutral
                // value adds no filter. Brightness maps 0 to -1, 50 to 0 and 100 to 1.
                if (sticker.getStickerBrightnessChange() != 50.0F) {
                    float brightness = sticker.getStickerBrightnessChange() * 0.02F - 1.0F;
                    BrightnessFilter filter = new BrightnessFilter();
                    filter.setBrightness(brightness);
                    group.addFilter(filter);
                }
                if (sticker.getStickerContrastChange() != 50.0F) {
                    float contrast;
                    // The contrast mapping has two pieces that meet at 50, which gives 1.0. Below
                    // 50 it runs from 0 to 1, for example 25 gives 0.5. Above 50 the steeper piece
                    // runs from 1 to 4, for example 75 gives 2.5.
                    if (sticker.getStickerContrastChange() <= 50.0F) {
                        contrast = sticker.getStickerContrastChange() * 0.02F;
                    } else {
                        contrast = sticker.getStickerContrastChange() * 0.06F - 2.0F;
                    }
                    ContrastFilter filter = new ContrastFilter();
                    filter.setContrast(contrast);
                    group.addFilter(filter);
                }
                if (sticker.getStickerExposureChange() != 50.0F) {
                    // Exposure maps 0 to -10, 50 to 0 and 100 to 10.
                    float exposure = sticker.getStickerExposureChange() * 0.2F - 10.0F;
                    ExposureFilter filter = new ExposureFilter();
                    filter.setExposure(exposure);
                    group.addFilter(filter);
                }
                if (sticker.getStickerSaturartionChange() != 50.0F) {
                    // Saturation maps 0 to 0, 50 to 1 and 100 to 2. The value is stored on the
                    // field and also pushed to its uniform location.
                    float sat = sticker.getStickerSaturartionChange() * 0.02F;
                    SaturationFilter filter = new SaturationFilter();
                    filter.saturation = sat;
                    filter.setFloat(sat, filter.saturationLocation);
                    group.addFilter(filter);
                }
                if (sticker.getStickerWarmthChange() != 50.0F) {
                    // Temperature maps 0 to 4500, 50 to 5850 and 100 to 7200. The same slider also
                    // drives tint from -100 to 100, which is 0 at 50.
                    float temp = sticker.getStickerWarmthChange() * 27.0F + 4500.0F;
                    WarmthFilter filter = new WarmthFilter();
                    if (sticker.getStickerWarmthChange() != 50.0F) {
                        filter.setTemperature(temp);
                    }
                    filter.setTint(sticker.getStickerWarmthChange() * 2.0F - 100.0F);
                    group.addFilter(filter);
                }
                if (sticker.getStickerSharpnessChange() != 50.0F) {
                    // Sharpness maps 0 to -4, 50 to 0 and 100 to 4.
                    float intensity = sticker.getStickerSharpnessChange() * 0.08F - 4.0F;
                    SharpenFilter filter = new SharpenFilter();
                    filter.sharpness = intensity;
                    filter.setFloat(intensity, filter.sharpnessLocation);
                    group.addFilter(filter);
                }
                // Highlights is neutral at 100, not at 50. It maps 100 to 1.0 and 0 to 0.
                if (sticker.getStickerHighlightChange() != 100.0F) {
                    float highlights = sticker.getStickerHighlightChange() * 0.01F;
                    HighlightFilter filter = new HighlightFilter();
                    filter.highlights = highlights;
                    filter.setFloat(highlights, filter.highlightsLocation);
                    group.addFilter(filter);
                }
                // Vignette is neutral at 0. For 50, the end is 0.5 and the start is 0.8, and the
                // start always stays 0.3 above the end.
                if (sticker.getStickerVignetteChange() != 0.0F) {
                    float vignette = 1.0F - sticker.getStickerVignetteChange() * 0.01F;
                    VignetteFilter filter = new VignetteFilter();
                    filter.setVignetteCenter(new PointF(0.5F, 0.5F));
                    filter.setVignetteStart(0.3F + vignette);
                    filter.setVignetteEnd(vignette);
                    group.addFilter(filter);
                }

                List filters = group.filters;
                // The processor only gets the group when at least one filter was added. The
                // recycled check is repeated because the bitmap could have been recycled while the
                // group was being built.
                if (filters != null && !filters.isEmpty() && !input.isRecycled()) {
                    processor.setFilter(group);
                    input = processor.applyFilter(input);
                }
                return input;
            }
        }
        return null;
    }

    public final void addStickerWithData(Sticker newSticker, SvgSticker svgData, int index, float stickerMidX, float stickerMidY, float sourceWidth, float sourceHeight, double origRotation) {
        float frameW = this.getWidth();
        float frameH = this.getHeight();
        float scaleRatio = frameW / sourceWidth;
        float scaleRatio2 = frameH / sourceHeight;
        // The order matters: rotate about the origin, then scale to the view, then translate. The
        // midpoint is scaled the same way. For example, with a frame width of 1080 and a source
        // width of 2160, a midpoint x of 400 lands at 200.
        newSticker.getMatrix().postRotate((float) origRotation);
        newSticker.getMatrix().postScale(scaleRatio, scaleRatio2);
        newSticker.getMatrix().postTranslate(stickerMidX * scaleRatio, stickerMidY * scaleRatio2);
        boolean addSt;

        if ((svgData != null)) {
            addSt = true;
        } else {
            addSt = false;
        }
        // Without svgData, only the matrix is changed. The sticker is not added to the list and
        // the listener is not called.
        if (addSt) {
            newSticker.setId(index);
            newSticker.setStickerType(newSticker.getStickerType());
            newSticker.setStickerVisible(svgData.getStickerVisible());
            newSticker.setStickerLock(svgData.getStickerLock());
            // The type from svgData overwrites the value set just above.
            newSticker.setStickerType(svgData.getStickerType());
            newSticker.setAlpha(svgData.getOpacity());
            newSticker.setStickerFlipVertically(svgData.getFlipY_isFlipVertical());
            newSticker.setStickerFlipHorizontally(svgData.getFlipX_isFlipHorizontal());
            newSticker.setXrotate(svgData.getXAngle().floatValue());
            newSticker.setYrotate(svgData.getYAngle().floatValue());
            if (svgData.getLinkJson() != null) {
                newSticker.setStickerLink(svgData.getLinkJson());
            }
            if (svgData.getLinkAdded() != null) {
                newSticker.setISStickerLinkAdded(svgData.getLinkAdded());
            }

            // The new sticker becomes current before flip and rotation are applied, because
            // applyFlipAndRotation may act on the current sticker.
            this.currentSticker = newSticker;
            ArrayList list = this.stickers;
            list.add(newSticker);
            this.applyFlipAndRotation();
            // An index of -1 means the sticker has not been given a position yet, so one is set
            // counting from the end of the list.
            if (newSticker.getIndex().intValue() == -1) {
                ViewMathUtils.setIndexFromEnd(list, 1, newSticker);
            }

            StickerEventListener listener = this.stickerListener;
            if (listener != null) {
                listener.onStickerLocked(newSticker);
            }
            this.setStickerVisibilityNew(newSticker);
        }

    }

}
