/*
 * Turns a filter preset into an edited bitmap: applyFilter scales the preset by an intensity,
 * clamps each value to a display range, converts each into a filter strength, then renders a
 * mutable copy through a filter chain, an optional RenderScript blur, a radial vignette and a tint
 * overlay. The strengths stay in fields between calls, and the chain, effects, canvas and paint
 * are built once in the constructor and reused on every call. release drops them all and recycles
 * the last returned bitmap, so it must run only after callers finish with that result.
 * loadFiltersJson reads the bundled preset list from assets.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.LayoutInflater;

import com.talrono.obcustomfilter.ui.view.ObCustomFilterGradientSeekBar;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class BitmapFilterRenderer {

    public Context context;

    public BitmapFilterProcessor filterEngine;
    /**
     * Last result of applyFilter; release recycles it.
     */
    public Bitmap renderedBitmap;

    /**
     * sourceFilter is the preset as passed in; appliedFilter is its scaled and clamped copy that
     * the strength conversions read.
     */
    public FilterResponse.FilterItem sourceFilter;
    public FilterResponse.FilterItem appliedFilter;

    /**
     * Strengths derived by applyFilter. Each default is the neutral value at which applyFilter
     * leaves the matching filter out: exposure 0, contrast and saturation 1.0, blur 0, temperature
     * 5000.
     */
    public float exposure = 0;
    public float contrastScale = 1.0f;
    public float saturationScale = 1.0f;

    public float blurRadius = 0;
    public float temperatureKelvin = 5000f;
    /**
     * Preset values after intensity scaling and clamping, copied into appliedFilter.
     */
    public int brightnessValue = 0;
    public int contrastValue = 0;
    public int saturationValue = 0;
    public int blurValue = 0;
    public int temperatureValue = 0;
    public int tintValue = 0;
    public int vignetteValue = 0;
    public int tintOpacityValue = 0;

    public ObCustomFilterGradientSeekBar seekBar;
    /**
     * tintColor 0 means no tint overlay, vignetteStrength 0 or less means no vignette, and tintHex
     * is the opacity prefix placed before the tint colour.
     */
    public int tintColor = 0;
    public int vignetteStrength = 0;
    public String tintHex = ScreenUtils.toHexAlpha(9);
    public BrightnessFilter exposureEffect;
    public WarmthFilter temperatureEffect;
    public ContrastFilter contrastEffect;
    public SaturationFilter saturationEffect;
    /**
     * Used only for negative blurRadius, with its magnitude as the strength; positive radii go to
     * the RenderScript blur instead.
     */
    public SharpenFilter blurEffect;
    /**
     * Reused on every call; applyFilter clears its filters list before adding effects.
     */
    public FilterGroup filterChain;
    public Canvas canvas;
    public BitmapShader bitmapShader;
    public ComposeShader composeShader;
    public RadialGradient radialGradient;
    public Paint paint;
    public RectF bounds;

    /**
     * When the activity is not valid, nothing is created and every field set here stays null.
     */
    public BitmapFilterRenderer(Activity activity) {
        if (ScreenUtils.isContextValid(activity)) {
            this.context = activity;
            this.filterEngine = new BitmapFilterProcessor(activity);
            // Inflated without a parent; applyFilter reads tint colours from it.
            seekBar = (ObCustomFilterGradientSeekBar) LayoutInflater.from(activity).inflate(Layouts.ob_custom_filter_gradient_seekbar, null);
            seekBar.setColorSeeds(ErrorLogger.colorSeeds);
            paint = new Paint();
            paint.setAntiAlias(true);
            filterChain = new FilterGroup();
            exposureEffect = new BrightnessFilter();
            temperatureEffect = new WarmthFilter();
            contrastEffect = new ContrastFilter();
            saturationEffect = new SaturationFilter();
            blurEffect = new SharpenFilter();
            canvas = new Canvas();
        }
    }

    /**
     * Bounds value to [min, max], with the arguments in the order value, max, min. Example:
     * clamp(7, 5, 0) returns 5, and clamp(-3, 5, 0) returns 0.
     */
    public static int clamp(int value, int max, int min) {
        if (value >= max) {
            return max;
        } else if (value <= min) {
            return min;
        } else {
            return value;
        }
    }

    /**
     * Returns the input bitmap untouched when the context is invalid or the bitmap is recycled.
     * Otherwise it returns a new rendered bitmap, also kept in renderedBitmap, or null when the
     * copy fails or the context is lost before blurring. With a null item, the strengths from the
     * previous call are reused.
     */
    public final Bitmap applyFilter(FilterResponse.FilterItem item, Bitmap bitmap, int intensity) {
        if (ScreenUtils.isContextValid(this.context) && !bitmap.isRecycled()) {
            this.sourceFilter = item;

            if (this.filterEngine == null) {
                this.filterEngine = new BitmapFilterProcessor(this.context);
            }

            CustomFilterMinMaxValues minMaxValues = new CustomFilterMinMaxValues();

            if (item != null) {
                // Intensity 50 keeps the preset values, 100 doubles them and 25 halves them.
                // Integer division truncates, so brightness 30 at intensity 33 gives 990 / 50 =
                // 19. Tint picks a gradient position and is not scaled.
                int scaledBrightness = item.getBrightness() * intensity / 50;
                int scaledContrast = item.getContrast() * intensity / 50;
                int scaledSaturation = item.getSaturation() * intensity / 50;
                int scaledBlur = item.getBlur() * intensity / 50;
                int scaledTemperature = item.getTemperature() * intensity / 50;
                int scaledTint = item.getTint();
                int scaledTintOpacity = item.getTintOpacity() * intensity / 50;
                int scaledVignette = item.getVignette() * intensity / 50;
                // Ranges come from CustomFilterMinMaxValues; tint opacity and vignette use their
                // own ranges.
                this.brightnessValue = clamp(scaledBrightness, minMaxValues.getMaxDisplayValue(), minMaxValues.getMinDisplayValue());
                this.contrastValue = clamp(scaledContrast, minMaxValues.getMaxDisplayValue(), minMaxValues.getMinDisplayValue());
                this.saturationValue = clamp(scaledSaturation, minMaxValues.getMaxDisplayValue(), minMaxValues.getMinDisplayValue());
                this.blurValue = clamp(scaledBlur, minMaxValues.getMaxDisplayValue(), minMaxValues.getMinDisplayValue());
                this.temperatureValue = clamp(scaledTemperature, minMaxValues.getMaxDisplayValue(), minMaxValues.getMinDisplayValue());
                this.tintValue = scaledTint;
                this.tintOpacityValue = clamp(scaledTintOpacity, minMaxValues.getMaxTintOpacityDisplayValue(), minMaxValues.getMinTintOpacityDisplayValue());
                this.vignetteValue = clamp(scaledVignette, minMaxValues.getMaxVignetteDisplayValue(), minMaxValues.getMinVignetteDisplayValue());

                // A new item holds the scaled values, so sourceFilter keeps the preset unchanged.
                this.appliedFilter = new FilterResponse.FilterItem();
                this.appliedFilter.setName(item.getName());
                this.appliedFilter.setBrightness(this.brightnessValue);
                this.appliedFilter.setContrast(this.contrastValue);
                this.appliedFilter.setSaturation(this.saturationValue);
                this.appliedFilter.setBlur(this.blurValue);
                this.appliedFilter.setTemperature(this.temperatureValue);
                this.appliedFilter.setVignette(this.vignetteValue);
                this.appliedFilter.setTint(this.tintValue);
                this.appliedFilter.setTintOpacity(this.tintOpacityValue);

                if (this.appliedFilter != null) {
                    int exposureProgress = MatrixUtils.clampProgress(this.appliedFilter.getBrightness(), minMaxValues.getMaxDisplayValue(), minMaxValues.getMinDisplayValue());
                    int exposureMax = minMaxValues.getMaxBrightnessProgress();
                    int exposureMin = minMaxValues.getMinBrightnessProgress();
                    // Exposure maps linearly to about -0.48..+0.48 around the midpoint. With
                    // progress 0..200, mid is 100 and the step is 0.0048, so 150 gives 0.24 and 50
                    // gives -0.24. The midpoint and any value outside the range give 0.
                    int exposureMid = (exposureMin + exposureMax) / 2;
                    double exposureScale = 0.48 / exposureMid;
                    float exposureValue;

                    if (exposureProgress >= exposureMin && exposureProgress < exposureMid) {
                        exposureValue = (float) (0 - (exposureMid - exposureProgress) * exposureScale);
                    } else if (exposureProgress <= exposureMid || exposureProgress > exposureMax) {
                        exposureValue = 0;
                    } else {
                        exposureValue = (float) (0 + (exposureProgress - exposureMid) * exposureScale);
                    }

                    this.exposure = exposureValue;

                    int contrastProgress = MatrixUtils.clampProgress(this.appliedFilter.getContrast(), minMaxValues.getMaxDisplayValue(), minMaxValues.getMinDisplayValue());
                    int contrastMax = minMaxValues.getMaxContrastProgress();
                    int contrastMin = minMaxValues.getMinContrastProgress();
                    // Contrast is a multiplier: below the midpoint it falls toward 0.406, and
                    // above it rises toward 2.5. With 0..200, 150 gives 1 + 50 * 0.015 = 1.75, and
                    // 50 gives 1 - 50 * 0.00594 = 0.703.
                    int contrastMid = (contrastMax + contrastMin) / 2;
                    double contrastLowStep = (1.0 - 0.406) / contrastMid;
                    double contrastHighStep = (2.5 - 1.0) / contrastMid;
                    float contrastValue;

                    if (contrastProgress >= contrastMin && contrastProgress < contrastMid) {
                        contrastValue = (float) (1.0 - (contrastMid - contrastProgress) * contrastLowStep);
                    } else if (contrastProgress <= contrastMid || contrastProgress > contrastMax) {
                        contrastValue = 1.0f;
                    } else {
                        contrastValue = (float) (1.0 + (contrastProgress - contrastMid) * contrastHighStep);
                    }

                    this.contrastScale = contrastValue;

                    int saturationProgress = MatrixUtils.clampProgress(this.appliedFilter.getSaturation(), minMaxValues.getMaxDisplayValue(), minMaxValues.getMinDisplayValue());
                    int saturationMax = minMaxValues.getMaxSaturationProgress();
                    int saturationMin = minMaxValues.getMinSaturationProgress();
                    // Saturation moves 0.01 per step away from 1.0, so with 0..200, 150 gives 1.5
                    // and 0 gives 0.0. The midpoint and out-of-range values stay at 1.0.
                    int saturationMid = (saturationMax + saturationMin) / 2;
                    float saturationValue;

                    if (saturationProgress >= saturationMin && saturationProgress < saturationMid) {
                        saturationValue = (float) (1.0 - (saturationMid - saturationProgress) * 0.01);
                    } else if (saturationProgress > saturationMid && saturationProgress <= saturationMax) {
                        saturationValue = (float) (1.0 + (saturationProgress - saturationMid) * 0.01);
                    } else {
                        saturationValue = 1.0f;
                    }

                    this.saturationScale = saturationValue;

                    int blurProgress = MatrixUtils.clampProgress(this.appliedFilter.getBlur(), minMaxValues.getMaxDisplayValue(), minMaxValues.getMinDisplayValue());
                    int blurMax = minMaxValues.getMaxBlurProgress();
                    int blurMin = minMaxValues.getMinBlurProgress();
                    // The blur axis has two sides. Below the midpoint the value goes negative
                    // toward -1.5 and later drives the sharpen effect; above it, the value goes
                    // positive toward 25 as a blur radius. With 0..200, 120 gives 20 * 0.25 = 5.0,
                    // and 80 gives -20 * 0.015 = -0.3.
                    int blurMid = (blurMin + blurMax) / 2;
                    float blurValue;

                    if (blurProgress >= blurMin && blurProgress < blurMid) {
                        blurValue = (float) (0 - (double) (blurMid - blurProgress) * (1.5f / blurMid));
                    } else if (blurProgress > blurMid && blurProgress <= blurMax) {
                        blurValue = (float) (0 + (double) (blurProgress - blurMid) * (25f / blurMid));
                    } else {
                        blurValue = 0;
                    }

                    this.blurRadius = blurValue;

                    int temperatureProgress = MatrixUtils.clampProgress(this.appliedFilter.getTemperature(), minMaxValues.getMaxDisplayValue(), minMaxValues.getMinDisplayValue());
                    int temperatureMax = minMaxValues.getMaxTemperatureProgress();
                    int temperatureMin = minMaxValues.getMinTemperatureProgress();
                    // Temperature in kelvin: 5000 at the midpoint, falling toward 1000 and rising
                    // toward 10000. With 0..200, 150 gives 5000 + 50 * 50 = 7500, and 25 gives
                    // 5000 - 75 * 40 = 2000.
                    int temperatureMid = (temperatureMax + temperatureMin) / 2;
                    float temperatureValue;

                    if (temperatureProgress >= temperatureMin && temperatureProgress < temperatureMid) {
                        temperatureValue = 5000f - 4000f / temperatureMid * (temperatureMid - temperatureProgress);
                    } else if (temperatureProgress > temperatureMid && temperatureProgress <= temperatureMax) {
                        temperatureValue = 5000f + (5000f / temperatureMid) * (temperatureProgress - temperatureMid);
                    } else {
                        temperatureValue = 5000f;
                    }

                    this.temperatureKelvin = temperatureValue;
                    // Vignette is used without conversion; the radius math below treats it as a
                    // percentage.
                    this.vignetteStrength = this.appliedFilter.getVignette();
                    int tintProgress = MatrixUtils.clampProgress(this.appliedFilter.getTint(), minMaxValues.getMaxDisplayValue(), minMaxValues.getMinDisplayValue());

                    // The exact middle of the seek bar means no tint, stored as colour 0 so the
                    // overlay is skipped.
                    if (tintProgress == this.seekBar.getMaxValue() / 2) {
                        this.tintColor = 0;
                    } else {
                        // Temporarily moves the seek bar position to read the color at that point
                        int previous = this.seekBar.E;
                        this.seekBar.E = tintProgress;
                        this.seekBar.E = Math.max(Math.min(tintProgress, this.seekBar.C), 0);
                        int selectedColor = this.seekBar.getColor();
                        // Restoring the saved value leaves the seek bar as it was before the
                        // colour lookup.
                        this.seekBar.E = previous;
                        this.tintColor = selectedColor;
                    }

                    // Tint opacity becomes the hex alpha prefix used when the overlay colour is
                    // built.
                    this.tintHex = ScreenUtils.toHexAlpha(this.appliedFilter.getTintOpacity());
                    this.appliedFilter.getName();
                }
            }

            // Rendering works on a mutable copy, so the caller's bitmap is not drawn on.
            // Bitmap.copy returns null when it cannot copy, which skips all rendering and yields
            // null.
            Bitmap outputBitmap = bitmap.copy(bitmap.getConfig(), true);
            this.renderedBitmap = outputBitmap;

            if (outputBitmap != null && !outputBitmap.isRecycled() && this.filterEngine != null) {
                // Cleared first so effects added on an earlier call don't run again.
                this.filterChain.filters.clear();

                // Each effect joins the chain only when its strength differs from neutral, in the
                // order exposure, temperature, contrast, saturation, sharpen.
                if (this.exposure != 0) {
                    this.exposureEffect.setBrightness(this.exposure);
                    this.filterChain.addFilter(this.exposureEffect);
                }

                if (this.temperatureKelvin != 5000) {
                    this.temperatureEffect.setValue(this.temperatureKelvin);
                    this.filterChain.addFilter(this.temperatureEffect);
                }

                if (this.contrastScale != 1.0) {
                    this.contrastEffect.setContrast(this.contrastScale);
                    this.filterChain.addFilter(this.contrastEffect);
                }

                if (this.saturationScale != 1.0) {
                    this.saturationEffect.value = this.saturationScale;
                    this.saturationEffect.setFloat(this.saturationScale, this.saturationEffect.valueLocation);
                    this.filterChain.addFilter(this.saturationEffect);
                }

                // Only negative values reach the sharpen effect, as their magnitude; for example,
                // -0.3 sets strength 0.3.
                if (this.blurRadius < 0.0f) {
                    this.blurEffect.value = Math.abs(this.blurRadius);
                    this.blurEffect.setFloat(this.blurEffect.value, this.blurEffect.valueLocation);
                    this.filterChain.addFilter(this.blurEffect);
                }

                List activeFilters = this.filterChain.filters;
                // With an empty chain, the copy passes through unchanged.
                if (activeFilters != null && !activeFilters.isEmpty()) {
                    this.filterEngine.setFilter(this.filterChain);
                    outputBitmap = this.filterEngine.applyFilter(outputBitmap);
                }

                if (this.blurRadius > 0.0f) {
                    // Truncated to int, so a radius below 1, such as 0.5, blurs nothing. Values
                    // above 25 are capped because ScriptIntrinsicBlur accepts radii only up to 25.
                    int radius = (int) this.blurRadius;
                    if (ScreenUtils.isContextValid(this.context) && outputBitmap != null && !outputBitmap.isRecycled()) {
                        if (radius >= 1) {
                            if (radius > 25) {
                                radius = 25;
                            }
                            // Copied again so the blur writes into its own mutable bitmap.
                            outputBitmap = outputBitmap.copy(outputBitmap.getConfig(), true);
                            RenderScript script = RenderScript.create(this.context);
                            // Four passes of the intrinsic blur for a stronger effect
                            for (int pass = 0; pass < 4; pass++) {
                                // Each pass reads the current bitmap and writes back into it, so
                                // the passes compound. Allocations are destroyed after each pass,
                                // and the RenderScript context after the loop.
                                Allocation input = Allocation.createFromBitmap(script, outputBitmap);
                                Allocation output = Allocation.createTyped(script, input.getType());
                                ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(script, Element.U8_4(script));
                                blur.setRadius(radius);
                                blur.setInput(input);
                                blur.forEach(output);
                                output.copyTo(outputBitmap);
                                input.destroy();
                                output.destroy();
                            }
                            script.destroy();
                        }
                    } else {
                        // A context lost before blurring ends the render with a null result.
                        outputBitmap = null;
                    }
                }

                int vignette = this.vignetteStrength;
                int tintColorSnapshot = this.tintColor;
                String tintHexSnapshot = this.tintHex;

                if (outputBitmap != null && !outputBitmap.isRecycled()) {
                    // Detaches the canvas from any earlier bitmap before binding it to this
                    // output, so all drawing below lands in outputBitmap.
                    this.canvas.setBitmap(null);
                    this.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    this.canvas.setBitmap(outputBitmap);

                    if (vignette > 0) {
                        // The bitmap is painted onto itself through a shader, with the gradient
                        // composed over it.
                        this.bitmapShader = new BitmapShader(outputBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                        // Despite their names, these variables end as 0.375 * (width + height) and
                        // are not the centre. The radius shrinks from 1.5 times that value as
                        // vignette rises, reaching 1.0 times at 100 or more. For 400x300 with
                        // vignette 40: base 262.5, inner 157.5, radius 262.5 + 78.75 = 341.25.
                        float radialCenterX = (float) outputBitmap.getWidth() / 2.0f;
                        float radialCenterY = radialCenterX + ((float) outputBitmap.getWidth() / 4) + ((float) outputBitmap.getHeight() / 2);
                        radialCenterY = radialCenterY + ((float) outputBitmap.getHeight() / 4);
                        radialCenterX = radialCenterY / 2.0f;
                        float radius = radialCenterX - ((float) vignette * radialCenterX / 100.0f);
                        float extra = radius > 0.0f ? radius / 2.0f : 0.0f;
                        radius = radialCenterX + extra;
                        // The gradient is centred on the image and uses colours from ErrorLogger.
                        this.radialGradient = new RadialGradient((float) outputBitmap.getWidth() / 2.0f,
                                (float) outputBitmap.getHeight() / 2.0f,
                                radius,
                                ErrorLogger.gradientStart,
                                ErrorLogger.gradientEnd,
                                Shader.TileMode.CLAMP);

                        if (this.paint == null) {
                            this.paint = new Paint();
                            this.paint.setAntiAlias(true);
                        }

                        this.composeShader = new ComposeShader(this.bitmapShader, this.radialGradient, PorterDuff.Mode.SRC_OVER);
                        this.paint.setShader(this.composeShader);
                        this.bounds = new RectF(0.0f, 0.0f, (float) outputBitmap.getWidth(), (float) outputBitmap.getHeight());
                        // A zero-radius rounded rectangle covering the whole bitmap paints the
                        // composed shader across it.
                        this.canvas.drawRoundRect(this.bounds, 0.0f, 0.0f, this.paint);
                    }

                    // Colour 0, either the seek bar midpoint or no preset applied yet, skips the
                    // overlay.
                    if (tintColorSnapshot != 0) {
                        String selectedHex = tintHexSnapshot;

                        if (selectedHex == null || selectedHex.isEmpty()) {
                            // Same fallback opacity as the field's initial value.
                            selectedHex = ScreenUtils.toHexAlpha(9);
                        }

                        // toHexString drops leading zeros, so padding with "f" restores eight
                        // digits: 0x00ff0000 gives "ff0000", then "ffff0000". The first two
                        // digits, the alpha, are then cut, and the opacity prefix goes in front.
                        // With prefix "80" and colour 0xff3366cc, this gives "803366cc", then
                        // "#803366cc".
                        String rgbHex = Integer.toHexString(tintColorSnapshot);

                        if (rgbHex.length() < 8) {
                            StringBuilder builder = new StringBuilder(rgbHex);
                            while (builder.length() < 8) {
                                builder.insert(0, "f");
                            }
                            rgbHex = builder.toString();
                        }

                        String argbHex = ListUtils.newBuilder(selectedHex).append(rgbHex.substring(2)).toString();

                        if (argbHex == null || argbHex.isEmpty()) {
                            argbHex = "#ffffffff";
                        }

                        if (argbHex.length() < 8) {
                            StringBuilder builder = new StringBuilder(argbHex);
                            while (builder.length() < 8) {
                                builder.insert(0, "f");
                            }
                            argbHex = builder.toString();
                        }

                        // Color.parseColor needs the leading "#".
                        if (!argbHex.startsWith("#")) {
                            argbHex = "#".concat(argbHex);
                        }

                        int finalTintColor = Color.parseColor(argbHex);
                        // SRC_ATOP keeps the bitmap's own alpha, so the tint covers only
                        // non-transparent pixels.
                        this.canvas.drawColor(finalTintColor, PorterDuff.Mode.SRC_ATOP);
                    }
                }
            }

            this.renderedBitmap = outputBitmap;
            return outputBitmap;
        } else {
            return bitmap;
        }
    }

    /**
     * Frees everything applyFilter uses, including renderedBitmap, the last result returned, so
     * callers must be done with that bitmap first. Afterwards the strength fields are 0 rather
     * than their neutral defaults.
     */
    public final void release() {
        if (this.context != null) {
            this.context = null;
        }
        if (this.renderedBitmap != null && !this.renderedBitmap.isRecycled()) {
            this.renderedBitmap.recycle();
            this.renderedBitmap = null;
        }

        if (this.filterEngine != null) {
            this.filterEngine.setFilter(null);
            this.filterEngine = null;
        }

        if (this.seekBar != null) {
            this.seekBar = null;
        }

        if (this.sourceFilter != null) {
            this.sourceFilter = null;
        }

        if (this.appliedFilter != null) {
            this.appliedFilter = null;
        }

        if (this.radialGradient != null) {
            this.radialGradient = null;
        }

        if (this.paint != null) {
            this.paint = null;
        }

        if (this.filterChain != null) {
            this.filterChain.filters.clear();
            this.filterChain = null;
        }

        if (this.exposureEffect != null) {
            this.exposureEffect.destroy();
            this.exposureEffect = null;
        }

        if (this.temperatureEffect != null) {
            this.temperatureEffect.release();
            this.temperatureEffect = null;
        }

        if (this.contrastEffect != null) {
            this.contrastEffect.destroy();
            this.contrastEffect = null;
        }

        if (this.saturationEffect != null) {
            this.saturationEffect.release();
            this.saturationEffect = null;
        }

        if (this.blurEffect != null) {
            this.blurEffect.release();
            this.blurEffect = null;
        }

        if (this.canvas != null) {
            this.canvas.setBitmap(null);
            this.canvas = null;
        }

        if (this.bitmapShader != null) {
            this.bitmapShader = null;
        }

        if (this.composeShader != null) {
            this.composeShader = null;
        }

        if (this.radialGradient != null) {
            this.radialGradient = null;
        }

        if (this.paint != null) {
            this.paint.reset();
            this.paint = null;
        }

        if (this.bounds != null) {
            this.bounds.setEmpty();
            this.bounds = null;
        }

        this.blurRadius = 0;
        this.saturationScale = 0;
        this.contrastScale = 0;
        this.exposure = 0;
        this.tintColor = 0;
        this.vignetteStrength = 0;
        this.tintHex = "17";
        this.tintOpacityValue = 0;
        this.vignetteValue = 0;
        this.tintValue = 0;
        this.temperatureValue = 0;
        this.blurValue = 0;
        this.saturationValue = 0;
        this.contrastValue = 0;
        this.brightnessValue = 0;
    }

    /**
     * Returns the bundled preset JSON decoded as UTF-8, or an empty string when the context is
     * invalid, reading throws, or the asset is empty.
     */
    public final String loadFiltersJson() {
        if (ScreenUtils.isContextValid(this.context)) {
            String contents = null;

            if (ScreenUtils.isContextValid(this.context)) {
                try {
                    InputStream stream = this.context.getAssets().open("obcustomfilter_filters.json");
                    // The buffer is sized from available() and filled by a single read call.
                    byte[] buffer = new byte[stream.available()];
                    stream.read(buffer);
                    stream.close();
                    contents = new String(buffer, "UTF-8");
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            } else {
                contents = "";
            }

            if (contents != null && !contents.isEmpty()) {
                return contents;
            } else {
                return "";
            }
        } else {
            return "";
        }
    }
}
