package com.ui.view.sticker;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.BlurFilter;
import unnamed.BitmapFilterProcessor;
import unnamed.BrightnessFilter;
import unnamed.ColorSticker;
import unnamed.ContrastFilter;
import unnamed.DrawableSticker;
import unnamed.ExposureFilter;
import unnamed.FilterGroup;
import unnamed.GradientBuilder;
import unnamed.GradientColor2;
import unnamed.StickerPlacementTask;
import unnamed.HighlightFilter;
import unnamed.AppUtils;
import unnamed.StickerRestoreTask;
import unnamed.ImageStickerData;
import unnamed.PictogramSticker;
import unnamed.SaturationFilter;
import unnamed.SharpenFilter;
import unnamed.StickerDrawable;
import unnamed.StickerDrawableCallback;
import unnamed.StickerEventListener;
import unnamed.StickerIndexHelper;
import unnamed.StickerUpdateTask;
import unnamed.Sticker;
import unnamed.SvgSticker;
import unnamed.TextSticker;
import unnamed.TextSticker3;
import unnamed.VignetteFilter;
import unnamed.WarmthFilter;

/**
 * Canvas for placing, restoring and exporting stickers; holds the sticker list, the current
 * selection, and the filter pipeline applied to the background image.
 */
public class StickerView extends FrameLayout {

    public Sticker currentSticker;
    public StickerEventListener stickerListener;
    public float touchOffsetX;
    public float touchOffsetY;
    public float rotationAngle;
    public float previousRotationAngle;
    public float oldSlope;
    public float baseWidth2 = 0.0f;
    public float baseHeight2 = 0.0f;
    public boolean isDragging = false;
    public final FilterGroup filter;
    public Bitmap backgroundBitmap;
    public boolean isBrushShown;
    public boolean isLocked;
    public final ArrayList<Sticker> stickers;
    public boolean snapEnabled;
    public final int canvasPaddingX;
    public int canvasWidth;
    public float edgeDistance;
    public boolean snapEnabled2;
    public boolean isBoundsLocked;
    public boolean isHapticEnabled;
    public final int snapThreshold;
    public final int filterCount;
    public float centerX2;
    public float centerY2;
    public float newDistance;
    public float snapThresholdX;
    public float diagonalLineStartY;
    public final BitmapFilterProcessor canvasHelper;


    /**
     * Tints a drawable sticker in two passes. First an immediate preview is painted onto a copy of
     * its bitmap with SRC_ATOP. Then GradientBuilder is asked for the final drawable through a
     * callback. A null gradient only clears the color filter. Non-drawable stickers are ignored.
     */
    public final void applyGradient(Sticker sticker, GradientColor2 gradientInfo) {

        if (sticker != null && sticker instanceof DrawableSticker) {
            if (gradientInfo != null) {

                DrawableSticker stickerDrawable = (DrawableSticker) sticker;
                Bitmap original_Bitmap = ((BitmapDrawable) stickerDrawable.getDrawable()).getBitmap();
                Resources resources = this.getResources();
                int width = original_Bitmap.getWidth();
                int height = original_Bitmap.getHeight();

                // SRC_ATOP draws the gradient only where the original bitmap has pixels, so
                // transparent areas of the sticker stay transparent.
                PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
                Paint paint = new Paint();

                paint.setFilterBitmap(true);
                paint.setAntiAlias(true);

                paint.setXfermode(null);

                paint.setXfermode(mode);

                Objects.toString(gradientInfo);

                int gradientType2 = gradientInfo.getGradientType();

                if (gradientType2 == 0) {
                    //  0 linear

                    int[] mColors = AppUtils.toColorArray(gradientInfo.getColorList());

                    // The linear preview always runs left to right across the full width. The
                    // stored angle is applied only by the GradientBuilder pass below.
                    LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, (float) width, 0.0f, mColors, null, Shader.TileMode.CLAMP);
                    paint.setShader(linearGradient);

                } else if (gradientType2 == 1) {
                    //  1 radial

                    float radius = ((gradientInfo.getGradientRadius() + 1.0f) / 2f) * ((width + height) / 2f) * 2.5f / 100f + 0.05f;
                    // The radius is clamped because RadialGradient rejects a radius that is not
                    // positive. Example: radius value 99 on a 200x100 bitmap gives
                    // (100/2)*150*2.5/100+0.05 = 187.55.
                    radius = Math.max(0.1f, radius);

                    int[] mColors = AppUtils.toColorArray(gradientInfo.getColorList());
                    RadialGradient radialGradient = new RadialGradient((float) width / 2, (float) height / 2, radius, mColors, null, Shader.TileMode.CLAMP);
                    paint.setShader(radialGradient);


                } else if (gradientType2 == 2) {           //  2 sweep

                    int[] mColors = AppUtils.toColorArray(gradientInfo.getColorList());
                    SweepGradient sweepGradient = new SweepGradient((float) width / 2, (float) height / 2, mColors, null);
                    paint.setShader(sweepGradient);

                }


                // Draws onto a fresh ARGB_8888 copy so the original bitmap is left unchanged and
                // can be handed to the callback below.
                Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(newBitmap);

                canvas.drawBitmap(original_Bitmap, 0.0f, 0.0f, null);
                canvas.drawRect(0.0f, 0.0f, (float) width, (float) height, paint);


                sticker.setDrawable(new BitmapDrawable(resources, newBitmap));

                GradientColor2 gradInfo = gradientInfo;

                int gradientType = gradientInfo.getGradientType();

                // Builds the final gradient drawable; the callback replaces the preview set above
                if (gradientType == 0) {
                    GradientBuilder d2 = GradientBuilder.linear();
                    d2.setAngle(gradInfo.getAngle());
                    d2.setColors(AppUtils.toColorArray(gradInfo.getColorList()));
                    d2.build(new StickerDrawableCallback(this, sticker, original_Bitmap, 0));

                } else {
                    // Gradient types other than 0, 1 and 2 keep only the unshaded preview bitmap
                    // and get no builder pass.
                    if (gradientType != 1) {
                        if (gradientType == 2) {
                            GradientBuilder h = GradientBuilder.sweep();
                            h.setAngle(gradInfo.getAngle());
                            h.setColors(AppUtils.toColorArray(gradInfo.getColorList()));
                            h.build(new StickerDrawableCallback(this, sticker, original_Bitmap, 2));
                        }
                    } else {
                        // A radius of zero or less is reset to 100 and written back into gradInfo.
                        // That rewritten value is what setStickerMaskObGradientColor stores.
                        if (gradInfo.getGradientRadius() <= 0.0f) {
                            gradInfo.setGradientRadius(100.0f);
                        }

                        // After the reset above this is always true. The builder radius is a
                        // percentage of the shorter side: 100 on a 200x100 bitmap gives 100 px.
                        if (gradInfo.getGradientRadius() != 0.0f) {
                            float min_Edit = (float) (Math.min(original_Bitmap.getWidth(), original_Bitmap.getHeight()));
                            GradientBuilder g = GradientBuilder.radial(gradInfo.getGradientRadius() * min_Edit / 100.0f);
                            g.setColors(AppUtils.toColorArray(gradInfo.getColorList()));
                            g.build(new StickerDrawableCallback(this, sticker, original_Bitmap, 1));
                        }
                    }
                }

                // Storing the gradient clears the other mask modes. Color -2 and empty pattern and
                // effect strings mark them as unused.
                sticker.setStickerMaskObGradientColor(gradInfo);
                sticker.setAlpha((int) stickerDrawable.getOpacity());
                sticker.setStickerMaskColor(-2);
                sticker.setStickerMaskPattern("");
                sticker.setStickerMaskEffect("");

                // Color and blend are applied again, because the drawable was replaced and its
                // earlier color filter went with it.
                setStickerColor(sticker.getColor(), sticker);
                applyBlendFilter();

            } else {

                sticker.getDrawable().clearColorFilter();
            }
            invalidate();

        }
    }


    /**
     * Records the screen size as the base dimensions now, and places the sticker after the next
     * layout pass via post.
     */
    public final void postStickerPlacement(TextSticker3 sticker, int id, float width, float height, float screenWidth, float screenHeight, float rotationAngle, double scaleFactor) {
        baseWidth2 = screenWidth;
        baseHeight2 = screenHeight;
        post(new StickerUpdateTask(this, sticker, id, width, height, screenWidth, screenHeight, scaleFactor, 3));
    }

    /**
     * Serializes a sticker into a PictogramSticker in unscaled view coordinates, dividing
     * positions and sizes by this view's scale. A ColorSticker is shown while it is read, then its
     * visibility is restored from its own flag.
     */
    public final PictogramSticker toStickerInfo2(Sticker sticker) {

        PictogramSticker pictogramSticker = new PictogramSticker();

        if (sticker instanceof ColorSticker) {

            ((ColorSticker) sticker).showSticker();

        }

        pictogramSticker.setId(sticker.getId());
        pictogramSticker.setStickerIndex(sticker.getIndex());
        pictogramSticker.setXPos(sticker.getMappedBoundPoints()[0] / getScaleX());
        pictogramSticker.setYPos(sticker.getMappedBoundPoints()[1] / getScaleY());
        pictogramSticker.setWidth(sticker.getCurrentWidth() / getScaleX());
        pictogramSticker.setHeight(sticker.getCurrentHeight() / getScaleY());
        pictogramSticker.setSourceIconWidth((float) sticker.getDrawable().getIntrinsicWidth());
        pictogramSticker.setSourceIconHeight((float) sticker.getDrawable().getIntrinsicHeight());

        pictogramSticker.setIconImage(sticker.getUrl());
        pictogramSticker.setStickerVisible(sticker.isStickerVisible());
        pictogramSticker.setStickerLock(sticker.isStickerLock());
        pictogramSticker.setStickerColorChange(sticker.isStickerColorChange());

        // Non-ColorSticker stickers are saved as fully opaque (100).
        int value = sticker instanceof ColorSticker ? (int) ((ColorSticker) sticker).getOpacity() : 100;

        pictogramSticker.setOpacity(value);

        if (sticker instanceof ColorSticker) {

            pictogramSticker.setColor1(AppUtils.toHexColor(((ColorSticker) sticker).getColor1()));
            pictogramSticker.setColor2(AppUtils.toHexColor(((ColorSticker) sticker).getColor2()));
            pictogramSticker.setTotalItem(((ColorSticker) sticker).getTotalItem());
            pictogramSticker.setFillItemCount(((ColorSticker) sticker).getFillItem());
            pictogramSticker.setColumnCount(((ColorSticker) sticker).getColumnCount());
            pictogramSticker.setHorizontalSpacing((int) (((ColorSticker) sticker).getItemSpacingHorizontal() / getScaleX()));
            pictogramSticker.setVerticalSpacing((int) (((ColorSticker) sticker).getItemSpacingVertical() / getScaleY()));
        }


        pictogramSticker.setReEdited(Boolean.TRUE);

        double currentAngle = sticker.getCurrentAngle();
        // A NaN angle would corrupt the saved data, so it is stored as 0.
        if (Double.isNaN(currentAngle)) {
            currentAngle = 0.0;
        }

        pictogramSticker.setAngle(currentAngle);

        // Non-ColorSticker stickers save an all-zero matrix, not an identity matrix.
        float[] values = new float[9];

        if (sticker instanceof ColorSticker) {
            ((ColorSticker) sticker).getMatrix().getValues(values);
        }
        pictogramSticker.setValues(values);

        pictogramSticker.toString();
        if (sticker instanceof ColorSticker) {
            if (sticker.isStickerVisible()) {
                ((ColorSticker) sticker).showSticker();
            } else {
                ((ColorSticker) sticker).hideSticker();
            }
        }
        pictogramSticker.toString();
        return pictogramSticker;
    }

    /**
     * Stores rotation and centerX as base width and height, as the argument order stands.
     * Placement itself is deferred with post.
     */
    public final void postStickerLater(
            int stickerId,
            TextSticker3 sticker,
            float x,
            float y,
            float rotation,
            float centerX,
            float centerY,
            float scale,
            double width,
            boolean matrixAdded
    ) {
        baseWidth2 = rotation;
        baseHeight2 = centerX;
        post(new StickerPlacementTask(
                this,
                stickerId,
                sticker,
                x,
                y,
                rotation,
                centerX,
                centerY,
                scale,
                width,
                matrixAdded,
                1
        ));
    }


    /**
     * Serializes an image sticker. Opacity defaults to 100 and the matrix to all zeros unless the
     * sticker is a DrawableSticker or a TextSticker.
     */
    public final ImageStickerData toImageStickerInfo(Sticker sticker) {
        ImageStickerData imageSticker = new ImageStickerData();
        imageSticker.setId(sticker.getId());
        imageSticker.setXPos(sticker.getMappedBoundPoints()[0] / getScaleX());
        imageSticker.setYPos(sticker.getMappedBoundPoints()[1] / getScaleY());
        imageSticker.setWidth(sticker.getCurrentWidth() / getScaleX());
        imageSticker.setHeight(sticker.getCurrentHeight() / getScaleY());


        int value0 = 100;


        if ((sticker instanceof DrawableSticker)) {
            value0 = (int) ((DrawableSticker) sticker).getOpacity();
        } else if ((sticker instanceof TextSticker)) {
            value0 = (int) ((TextSticker) sticker).getOpacity();
        }


        imageSticker.setOpacity(value0);
        imageSticker.setImageStickerImage(sticker.getUrl());
        imageSticker.setReEdited(true);
        double currentAngle = sticker.getCurrentAngle();
        if (Double.isNaN(currentAngle)) {
            currentAngle = 0.0d;
        }
        imageSticker.setAngle(currentAngle);
        float[] values = new float[9];


        if ((sticker instanceof DrawableSticker)) {
            ((DrawableSticker) sticker).getMatrix().getValues(values);
        } else if ((sticker instanceof TextSticker)) {
            ((TextSticker) sticker).getMatrix().getValues(values);
        }
        imageSticker.setValues(values);

        return imageSticker;
    }

    /**
     * Fits the sticker to the view and selects it. A failure here aborts the call before the
     * sticker is added to the list. Index -1 means unassigned, and it then becomes the last
     * position.
     */
    public final void addSticker(TextSticker3 sticker, int index) {

        try {

            this.fitStickerToView(sticker);

            this.currentSticker = sticker;
            sticker.setId(index);


            sticker.setTempScale(sticker.getCurrentScale());
            sticker.setStickerType(sticker.getStickerType());


        } catch (Throwable th) {
            th.printStackTrace();
            return;
        }
        try {
            this.stickers.add(sticker);

            if ((sticker.getIndex()) == -1) {
                sticker.setIndex(Integer.valueOf(this.stickers.size() - 1));
            }
            sticker.getCurrentType();

            StickerEventListener stickerEventListener = this.stickerListener;
            if (stickerEventListener != null) {
                stickerEventListener.onStickerLocked(sticker);
            }
            invalidate();

        } catch (Throwable th2) {
            th2.printStackTrace();

        }

    }

    /**
     * Serializes a StickerDrawable. It is shown during the read so its bounds and size are
     * measured. Width and height are rounded to whole unscaled pixels, and NaN angles are saved as
     * 0. Returns null for a null sticker.
     */
    public final SvgSticker toStickerSaveInfo(StickerDrawable sticker) {
        if (sticker == null) {
            return null;
        }
        SvgSticker svgSticker = new SvgSticker();
        sticker.showSticker();
        svgSticker.setId(sticker.getId());
        svgSticker.setStickerIndex(sticker.getIndex());
        svgSticker.setStickerType(sticker.getStickerType());
        svgSticker.setxPos_Left(sticker.getMappedBoundPoints()[0] / getScaleX());
        svgSticker.setyPos_Top(sticker.getMappedBoundPoints()[1] / getScaleY());

        svgSticker.setWidth((float) Math.round(sticker.getCurrentWidthNEW() / getScaleX()));
        svgSticker.setHeight((float) Math.round(sticker.getCurrentHeightNEW() / getScaleY()));

        svgSticker.setStickerImage(sticker.getUrl());
        svgSticker.setStickerVisible(sticker.isStickerVisible());
        svgSticker.setStickerLock(sticker.isStickerLock());
        svgSticker.setSvgColors(sticker.getSVGColorList());
        svgSticker.setOpacity((int) sticker.getOpacity());

        svgSticker.setLinkAdded(sticker.isStickerLinkAdded());

        svgSticker.setLinkJson(buildStickerLink(sticker));

        svgSticker.setFlipX_isFlipHorizontal(sticker.isStickerFlipHorizontally());
        svgSticker.setFlipY_isFlipVertical(sticker.isStickerFlipVertically());

        svgSticker.setReEdited(true);

        double currentAngle = sticker.getCurrentAngle();

        if (Double.isNaN(currentAngle)) {
            currentAngle = 0.0;
        }
        svgSticker.setAngle(currentAngle);

        double xrotate = sticker.getXrotate();

        if (Double.isNaN(xrotate)) {
            xrotate = 0.0;
        }
        svgSticker.setXAngle(xrotate);

        double yrotate = sticker.getYrotate();
        if (Double.isNaN(yrotate)) {
            yrotate = 0.0;
        }
        svgSticker.setYAngle(yrotate);


        // Restores the sticker's real visibility after the forced showSticker above.
        if (sticker.isStickerVisible()) {
            sticker.showSticker();
        } else {

            sticker.hideSticker();
        }


        float[] values = new float[9];
        sticker.getMatrix().getValues(values);
        svgSticker.setValues(values);

        return svgSticker;
    }


    /**
     * Rebuilds a saved sticker. Its matrix is rotated, then scaled by the ratio of the current
     * view size to the saved size, then translated by the saved position scaled the same way.
     * Rotation comes first so it happens around the origin before scaling. With a null link only
     * the matrix changes and nothing is added.
     */
    public final void restoreSticker(Sticker sticker, SvgSticker link, int index, float x,
                                     float y, float width, float height, double angleStart, boolean isOpens) {

        float mw = getWidth();
        float mh = getHeight();
        // Example: a view 1080 wide restoring a layout saved at 540 gives ratioX 2, so x 100
        // becomes 200.
        float ratioX = mw / width;
        float ratioY = mh / height;

        sticker.getMatrix().postRotate((float) angleStart);
        sticker.getMatrix().postScale(ratioX, ratioY);
        sticker.getMatrix().postTranslate(x * ratioX, y * ratioY);

        if (link != null) {

            sticker.setId(index);

            sticker.setStickerType(sticker.getStickerType());

            sticker.setStickerVisible(link.getStickerVisible());

            sticker.setStickerLock(link.getStickerLock());

            sticker.setStickerType(link.getStickerType());


            sticker.setAlpha(link.getOpacity());


            currentSticker = sticker;
            stickers.add(sticker);

            if ((sticker.getIndex()) == -1) {
                StickerIndexHelper.setIndexFromEnd(stickers, 1, sticker);
            }
            sticker.setStickerVisible(link.getStickerVisible());
            sticker.setStickerLock(link.getStickerLock());
            sticker.setStickerType(link.getStickerType());
            sticker.setStickerFlipVertically(link.getFlipY_isFlipVertical());
            sticker.setStickerFlipHorizontally(link.getFlipX_isFlipHorizontal());
            sticker.setXrotate(link.getXAngle().floatValue());
            sticker.setYrotate(link.getYAngle().floatValue());

            sticker.setStickerXpos(sticker.getMappedBoundPoints()[0] / getScaleX());
            sticker.setStickerYpos(sticker.getMappedBoundPoints()[1] / getScaleY());

            if (link.getLinkJson() != null) {
                sticker.setStickerLink(link.getLinkJson());
            }


            if (link.getLinkAdded() != null) {
                sticker.setISStickerLinkAdded(link.getLinkAdded());
            }


            // Works on currentSticker, so this must follow the assignment above. It casts to
            // StickerDrawable.
            applyFlipAndRotation();

            if (!isOpens) {
                StickerEventListener stickerEventListener = this.stickerListener;
                if (stickerEventListener != null) {
                    stickerEventListener.onStickerLocked(sticker);
                }
            }

            // The saved layer index overrides the one assigned from the list end, when one was
            // saved.
            if ((link.getStickerIndex()) != -1) {
                sticker.setIndex(link.getStickerIndex());
            }

            setStickerVisibilityNew(sticker);
        }
    }

    /**
     * Rebuilds the background image from its original bitmap. Adjustment sliders at their neutral
     * values are skipped: 50 for most, 100 for highlight, 0 for vignette and blur. Blur runs last
     * as a separate pass.
     */
    public final void applyFilters(CustomImageView image) {

        if (image != null) {

            if (image.getOriginalBitmap() != null) {
                this.backgroundBitmap = image.getOriginalBitmap().copy(Bitmap.Config.ARGB_8888, true);
            }

            String stickerFilterName = image.getStickerFilterName();

            FilterGroup filterGroup = this.filter;
            BitmapFilterProcessor bitmapFilterProcessor = this.canvasHelper;

            if (stickerFilterName != null && !image.getStickerFilterName().isEmpty()) {

                stickerFilterName = image.getStickerFilterName();
                applyFilter(image.getStickerFilterValue(), stickerFilterName);


                if (bitmapFilterProcessor != null && filterGroup != null) {
                    if (this.backgroundBitmap != null && !this.backgroundBitmap.isRecycled()) {
                        bitmapFilterProcessor.setFilter(filterGroup);
                        this.backgroundBitmap = bitmapFilterProcessor.applyFilter(this.backgroundBitmap);
                    }

                }
            }

            Bitmap bitmap = null;

            Bitmap bitmap0 = backgroundBitmap;
            if (bitmap0 == null && image.getOriginalBitmap() != null) {
                bitmap0 = image.getOriginalBitmap().copy(Bitmap.Config.ARGB_8888, true);
            }
            if (bitmapFilterProcessor != null) {
                if (bitmap0 != null && !bitmap0.isRecycled()) {
                    bitmapFilterProcessor.setFilter(null);
                    // filters is cleared here, so the named filter applied above is not carried
                    // into this group. filterGroup must be non-null whenever bitmapFilterProcessor
                    // is.
                    filterGroup.filters.clear();

                    if (image.getStickerBrightnessChange() != 50f) {
                        // Maps 0..100 to -1..1: 50 gives 0 and 100 gives 1.
                        float brightness = (image.getStickerBrightnessChange() * 0.02f) - 1.0f;

                        BrightnessFilter filter = new BrightnessFilter();
                        filter.setBrightness(brightness);
                        filterGroup.addFilter(filter);
                    }

                    if (image.getStickerContrastChange() != 50f) {
                        float contrast;
                        // Split mapping: 0..50 gives 0..1, and above 50 gives up to 4. Example:
                        // 100 gives 6-2 = 4.
                        if (image.getStickerContrastChange() <= 50f) {
                            contrast = (float) image.getStickerContrastChange() * 0.02f;

                        } else {
                            contrast = (float) ((image.getStickerContrastChange() * 0.06f) - 2.0f);

                        }

                        ContrastFilter filter = new ContrastFilter();
                        filter.setContrast(contrast);
                        filterGroup.addFilter(filter);
                    }

                    if (image.getStickerExposureChange() != 50f) {
                        // Maps 0..100 to -10..10.
                        float exposure = (float) ((image.getStickerExposureChange() * 0.2f) - 10.0f);

                        ExposureFilter filter = new ExposureFilter();
                        filter.setExposure(exposure);
                        filterGroup.addFilter(filter);
                    }

                    if (image.getStickerSaturationChange() != 50f) {
                        float saturation = (float) (image.getStickerSaturationChange() * 0.02f);

                        SaturationFilter filter = new SaturationFilter();

                        filter.saturation = saturation;
                        filter.setFloat(saturation, filter.saturationLocation);

                        filterGroup.addFilter(filter);
                    }

                    if (image.getStickerWarmthChange() != 50f) {
                        // Example: 50 gives 4500+1350 = 5850. Tint maps 0..100 to -100..100.
                        float teperature = (float) (4500.0f + (image.getStickerWarmthChange() * 27.0f));

                        WarmthFilter filter = new WarmthFilter();
                        if (image.getStickerWarmthChange() != 50f) {
                            filter.setTemperature(teperature);
                        }
                        filter.setTint((float) ((image.getStickerWarmthChange() * 2.0f) - 100.0f));
                        filterGroup.addFilter(filter);
                    }

                    if (image.getStickerSharpnessChange() != 50f) {
                        // Maps 0..100 to -4..4.
                        float sharpness = (float) (image.getStickerSharpnessChange() * 0.08f - 4.0f);

                        SharpenFilter filter = new SharpenFilter();

                        filter.sharpness = sharpness;
                        filter.setFloat(sharpness, filter.sharpnessLocation);

                        filterGroup.addFilter(filter);
                    }

                    if (image.getStickerHighlightChange() != 100f) {
                        float hightlight = (image.getStickerHighlightChange() * 0.01f);

                        HighlightFilter highlightFilter = new HighlightFilter();

                        highlightFilter.highlights = hightlight;
                        highlightFilter.setFloat(hightlight, highlightFilter.highlightsLocation);

                        filterGroup.addFilter(highlightFilter);
                    }

                    if (image.getStickerVignetteChange() != 0.0f) {
                        // Example: 40 gives a start of 0.6 and an end of 0.9, centered in the
                        // middle of the image.
                        float ranges = 1.0f - (image.getStickerVignetteChange() * 0.01f);

                        VignetteFilter filter = new VignetteFilter();
                        filter.setVignetteCenter(new PointF(0.5f, 0.5f));
                        filter.setVignetteEnd(0.3f + ranges);
                        filter.setVignetteStart(ranges);
                        filterGroup.addFilter(filter);
                    }

                    if (filterGroup.filters != null && !filterGroup.filters.isEmpty() && !bitmap0.isRecycled()) {
                        bitmapFilterProcessor.setFilter(filterGroup);
                        bitmap = bitmapFilterProcessor.applyFilter(bitmap0);
                    } else {
                        bitmap = bitmap0;
                    }
                }
            }

            if (bitmap != null && !bitmap.isRecycled()) {

                if (image.getStickerBlurChange() != 0.0f) {
                    if (bitmapFilterProcessor != null) {
                        // The blur strength is 0.03 per unit here but 0.1 on the fallback path
                        // below, so the same slider gives different blur.
                        float change = image.getStickerBlurChange() * 0.03f;
                        BlurFilter filter = new BlurFilter(change);

                        bitmapFilterProcessor.setFilter(filter);
                        bitmap = bitmapFilterProcessor.applyFilter(bitmap);
                    }

                }
                image.setImageBitmap(bitmap);
                setFrameStickerBlend(image);
                applyColorFilter(image.getColor(), image);
                image.setOpacity(image.getOpacity());

            } else {
                Bitmap bitmap2 = backgroundBitmap;
                if (bitmap2 != null && !bitmap2.isRecycled()) {
                    if (image.getStickerBlurChange() != 0.0f) {
                        if (bitmapFilterProcessor != null) {
                            float change = image.getStickerBlurChange() * 0.1f;
                            BlurFilter filter = new BlurFilter(change);

                            bitmapFilterProcessor.setFilter(filter);
                            backgroundBitmap = bitmapFilterProcessor.applyFilter(backgroundBitmap);
                        }

                    }
                    image.setImageBitmap(backgroundBitmap);
                    setFrameStickerBlend(image);
                    applyColorFilter(image.getColor(), image);
                    image.setOpacity(image.getOpacity());
                }
            }

            invalidate();


        }

    }

    /**
     * Restoring needs getWidth and getHeight, so the restore is deferred until after layout when
     * the view has not been measured yet.
     */
    public final void restoreStickerWhenLaidOut(
            StickerDrawable sticker,
            SvgSticker link,
            int index,
            float scaleX,
            float scaleY,
            float width,
            float height,
            double angleStart
    ) {
        baseWidth2 = width;
        baseHeight2 = height;

        if (!isLaidOut()) {
            post(new StickerRestoreTask(this, sticker, link, index, scaleX, scaleY, width, height, angleStart, 1));

        } else {
            restoreSticker(sticker, link, index, scaleX, scaleY, width, height, angleStart, false);
        }
    }

    /**
     * Redraws the current sticker's 3D rotation and flips. It assumes the current sticker is a
     * StickerDrawable.
     */
    public final void applyFlipAndRotation() {
        float rotationX = 0;
        float rotationY = 0;

        Sticker sticker = this.currentSticker;
        if (sticker != null) {
            rotationX = sticker.getXrotate();
            rotationY = this.currentSticker.getYrotate();
        }
        Sticker sticker2 = this.currentSticker;
        if (sticker2 != null && (rotationX != 0.0f || rotationY != 0.0f)) {
            ((StickerDrawable) sticker2).draw3DRotation();
        }
        if (this.currentSticker != null && this.currentSticker.isStickerFlipHorizontally()) {
            ((StickerDrawable) this.currentSticker).flipH();
        }
        Sticker sticker3 = this.currentSticker;
        if (sticker3 != null && sticker3.isStickerFlipVertically()) {
            ((StickerDrawable) this.currentSticker).flipV();
        }
    }


    // Returns the x of the corner within snapThreshold of touchX (0 if none);
    // for axis-aligned rotations the rightmost corner x is returned.
    public final float snapToEdge(float touchX, View sticker) {
        mapViewPoints(sticker);
        float[] stickerRAWXY = mapViewPoints(sticker);
        float topLeftX = stickerRAWXY[0];
        float topRightX = stickerRAWXY[2];
        float bottomRightX = stickerRAWXY[4];
        float bottomLeftX = stickerRAWXY[6];
        int angle = Math.round(sticker.getRotation());

        // The int angle is compared with float constants, so -0.0f equals 0. At axis-aligned
        // angles the largest corner x is returned, whatever touchX is.
        if (angle == -0.0f || angle == -90.0f || angle == -180.0f || angle == 90.0f || angle == 180.0f) {

            // تحديد الحد الأقصى بين L , R , T , B

            return (float) Math.max(Math.max(Math.round(topLeftX), Math.round(topRightX)),
                    Math.max(Math.round(bottomLeftX), Math.round(bottomRightX)));
        } else {

            // Corners are tested in order top-left, top-right, bottom-right, bottom-left, and the
            // first within snapThreshold wins.
            if (touchX >= Math.round(topLeftX) - snapThreshold && touchX <= Math.round(topLeftX) + snapThreshold) {
                return Math.round(topLeftX);
            } else if (touchX >= Math.round(topRightX) - snapThreshold && touchX <= Math.round(topRightX) + snapThreshold) {
                return Math.round(topRightX);
            } else if (touchX >= Math.round(bottomRightX) - snapThreshold && touchX <= Math.round(bottomRightX) + snapThreshold) {
                return Math.round(bottomRightX);
            } else if (touchX >= Math.round(bottomLeftX) - snapThreshold && touchX <= Math.round(bottomLeftX) + snapThreshold) {
                return Math.round(bottomLeftX);
            } else {
                return 0;
            }


        }


    }


    /**
     * Returns false without changes when bringCurrentSticker is true or the sticker is not in the
     * list. On removal it clears the selection if that sticker was selected and renumbers the
     * layers.
     */
    public final boolean removeSticker(Sticker sticker, boolean bringCurrentSticker) {


        if (bringCurrentSticker || !stickers.contains(sticker)) return false;

        stickers.remove(sticker);

        StickerEventListener stickerEventListener = stickerListener;

        if (stickerEventListener != null) {
            stickerEventListener.onStickerRotated(sticker);
        }
        if (currentSticker == sticker) {
            currentSticker = null;
        }
        setStickerLayerIndex(true);
        hideIcons();
        invalidate();

        return true;
    }
}
