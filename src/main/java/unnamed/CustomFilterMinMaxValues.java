/*
 * A Serializable bean of slider limits for the image filters (brightness, contrast, saturation,
 * tint, tint opacity, blur, temperature, vignette), plus the ranges shown to the user. Gson reads
 * and writes it under the listed serialized names. Every limit has a plain getter and setter with
 * no checks, so nothing keeps a minimum below its maximum. Because the class has a no-argument
 * constructor, Gson runs the field initializers, and any key missing from the JSON keeps its
 * default. toString prints all twenty values in declaration order.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomFilterMinMaxValues implements Serializable {

    @Expose
    @SerializedName("maxBrightnessProgress")
    private int maxBrightnessProgress = 200;
    /**
     * Every progress minimum defaults to 0, so each progress range starts at zero unless the JSON
     * supplies another value.
     */
    @Expose
    @SerializedName("minBrightnessProgress")
    private int minBrightnessProgress = 0;
    @Expose
    @SerializedName("maxContrastProgress")
    private int maxContrastProgress = 200;
    @Expose
    @SerializedName("minContrastProgress")
    private int minContrastProgress = 0;
    @Expose
    @SerializedName("maxSaturationProgress")
    private int maxSaturationProgress = 200;
    @Expose
    @SerializedName("minSaturationProgress")
    private int minSaturationProgress = 0;
    @Expose
    @SerializedName("maxTintProgress")
    private int maxTintProgress = 200;
    @Expose
    @SerializedName("minTintProgress")
    private int minTintProgress = 0;
    /**
     * Tint opacity progress uses 0..200 while its display range below is 0..100, so the two spans
     * differ by a factor of two.
     */
    @Expose
    @SerializedName("maxTintOpacityProgress")
    private int maxTintOpacityProgress = 200;
    @Expose
    @SerializedName("minTintOpacityProgress")
    private int minTintOpacityProgress = 0;
    @Expose
    @SerializedName("maxBlurProgress")
    private int maxBlurProgress = 200;
    @Expose
    @SerializedName("minBlurProgress")
    private int minBlurProgress = 0;
    /**
     * Temperature uses the same 0..200 default progress range as brightness, contrast, saturation,
     * tint and blur.
     */
    @Expose
    @SerializedName("maxTemperatureProgress")
    private int maxTemperatureProgress = 200;
    @Expose
    @SerializedName("minTemperatureProgress")
    private int minTemperatureProgress = 0;
    /**
     * Vignette is the one progress range that defaults to 0..100 rather than 0..200.
     */
    @Expose
    @SerializedName("maxVignetteProgress")
    private int maxVignetteProgress = 100;
    @Expose
    @SerializedName("minVignetteProgress")
    private int minVignetteProgress = 0;
    /**
     * The shared display range defaults to -100..100. This is a span of 200, the same as the
     * default progress ranges. Tint opacity and vignette have their own 0..100 display ranges
     * below.
     */
    @Expose
    @SerializedName("maxDisplayValue")
    private int maxDisplayValue = 100;
    @Expose
    @SerializedName("minDisplayValue")
    private int minDisplayValue = -100;
    /**
     * Tint opacity has its own display range, 0..100 by default, instead of the shared -100..100.
     */
    @Expose
    @SerializedName("maxTintOpacityDisplayValue")
    private int maxTintOpacityDisplayValue = 100;
    @Expose
    @SerializedName("minTintOpacityDisplayValue")
    private int minTintOpacityDisplayValue = 0;
    /**
     * Vignette also has its own display range, 0..100 by default, matching its 0..100 progress
     * range.
     */
    @Expose
    @SerializedName("maxVignetteDisplayValue")
    private int maxVignetteDisplayValue = 100;
    @Expose
    @SerializedName("minVignetteDisplayValue")
    private int minVignetteDisplayValue = 0;

    /**
     * Each getter returns the stored or deserialized value as is, with no clamping.
     */
    public int getMaxBlurProgress() {
        return maxBlurProgress;
    }

    public int getMaxBrightnessProgress() {
        return maxBrightnessProgress;
    }

    public int getMaxContrastProgress() {
        return maxContrastProgress;
    }

    public int getMaxDisplayValue() {
        return maxDisplayValue;
    }

    public int getMaxSaturationProgress() {
        return maxSaturationProgress;
    }

    public int getMaxTemperatureProgress() {
        return maxTemperatureProgress;
    }

    public int getMaxTintOpacityDisplayValue() {
        return maxTintOpacityDisplayValue;
    }

    public int getMaxTintOpacityProgress() {
        return maxTintOpacityProgress;
    }

    public int getMaxTintProgress() {
        return maxTintProgress;
    }

    public int getMaxVignetteDisplayValue() {
        return maxVignetteDisplayValue;
    }

    public int getMaxVignetteProgress() {
        return maxVignetteProgress;
    }

    public int getMinBlurProgress() {
        return minBlurProgress;
    }

    public int getMinBrightnessProgress() {
        return minBrightnessProgress;
    }

    public int getMinContrastProgress() {
        return minContrastProgress;
    }

    public int getMinDisplayValue() {
        return minDisplayValue;
    }

    public int getMinSaturationProgress() {
        return minSaturationProgress;
    }

    public int getMinTemperatureProgress() {
        return minTemperatureProgress;
    }

    public int getMinTintOpacityDisplayValue() {
        return minTintOpacityDisplayValue;
    }

    public int getMinTintOpacityProgress() {
        return minTintOpacityProgress;
    }

    public int getMinTintProgress() {
        return minTintProgress;
    }

    public int getMinVignetteDisplayValue() {
        return minVignetteDisplayValue;
    }

    public int getMinVignetteProgress() {
        return minVignetteProgress;
    }

    /**
     * Setters store any int as given. For example, setting maxBlurProgress to -5 leaves the range
     * inverted against the default minimum of 0.
     */
    public void setMaxBlurProgress(int maxBlurProgress) {
        this.maxBlurProgress = maxBlurProgress;
    }

    public void setMaxBrightnessProgress(int maxBrightnessProgress) {
        this.maxBrightnessProgress = maxBrightnessProgress;
    }

    public void setMaxContrastProgress(int maxContrastProgress) {
        this.maxContrastProgress = maxContrastProgress;
    }

    public void setMaxDisplayValue(int maxDisplayValue) {
        this.maxDisplayValue = maxDisplayValue;
    }

    public void setMaxSaturationProgress(int maxSaturationProgress) {
        this.maxSaturationProgress = maxSaturationProgress;
    }

    public void setMaxTemperatureProgress(int maxTemperatureProgress) {
        this.maxTemperatureProgress = maxTemperatureProgress;
    }

    public void setMaxTintOpacityDisplayValue(int maxTintOpacityDisplayValue) {
        this.maxTintOpacityDisplayValue = maxTintOpacityDisplayValue;
    }

    public void setMaxTintOpacityProgress(int maxTintOpacityProgress) {
        this.maxTintOpacityProgress = maxTintOpacityProgress;
    }

    public void setMaxTintProgress(int maxTintProgress) {
        this.maxTintProgress = maxTintProgress;
    }

    public void setMaxVignetteDisplayValue(int maxVignetteDisplayValue) {
        this.maxVignetteDisplayValue = maxVignetteDisplayValue;
    }

    public void setMaxVignetteProgress(int maxVignetteProgress) {
        this.maxVignetteProgress = maxVignetteProgress;
    }

    public void setMinBlurProgress(int minBlurProgress) {
        this.minBlurProgress = minBlurProgress;
    }

    public void setMinBrightnessProgress(int minBrightnessProgress) {
        this.minBrightnessProgress = minBrightnessProgress;
    }

    public void setMinContrastProgress(int minContrastProgress) {
        this.minContrastProgress = minContrastProgress;
    }

    /**
     * Negative values are valid here, since the default minimum display value is -100.
     */
    public void setMinDisplayValue(int minDisplayValue) {
        this.minDisplayValue = minDisplayValue;
    }

    public void setMinSaturationProgress(int minSaturationProgress) {
        this.minSaturationProgress = minSaturationProgress;
    }

    public void setMinTemperatureProgress(int minTemperatureProgress) {
        this.minTemperatureProgress = minTemperatureProgress;
    }

    public void setMinTintOpacityDisplayValue(int minTintOpacityDisplayValue) {
        this.minTintOpacityDisplayValue = minTintOpacityDisplayValue;
    }

    public void setMinTintOpacityProgress(int minTintOpacityProgress) {
        this.minTintOpacityProgress = minTintOpacityProgress;
    }

    public void setMinTintProgress(int minTintProgress) {
        this.minTintProgress = minTintProgress;
    }

    public void setMinVignetteDisplayValue(int minVignetteDisplayValue) {
        this.minVignetteDisplayValue = minVignetteDisplayValue;
    }

    public void setMinVignetteProgress(int minVignetteProgress) {
        this.minVignetteProgress = minVignetteProgress;
    }

    @Override // java.lang.Object
    public String toString() {
        // The label prefix differs from the class name. Pairs are written in declaration order,
        // e.g. "maxBrightnessProgress=200, minBrightnessProgress=0" with defaults.
        StringBuilder sb = new StringBuilder("ObCustomFilterMinMaxValues{maxBrightnessProgress=");
        sb.append(this.maxBrightnessProgress);
        sb.append(", minBrightnessProgress=");
        sb.append(this.minBrightnessProgress);
        sb.append(", maxContrastProgress=");
        sb.append(this.maxContrastProgress);
        sb.append(", minContrastProgress=");
        sb.append(this.minContrastProgress);
        sb.append(", maxSaturationProgress=");
        sb.append(this.maxSaturationProgress);
        sb.append(", minSaturationProgress=");
        sb.append(this.minSaturationProgress);
        sb.append(", maxTintProgress=");
        sb.append(this.maxTintProgress);
        sb.append(", minTintProgress=");
        sb.append(this.minTintProgress);
        sb.append(", maxTintOpacityProgress=");
        sb.append(this.maxTintOpacityProgress);
        sb.append(", minTintOpacityProgress=");
        sb.append(this.minTintOpacityProgress);
        sb.append(", maxBlurProgress=");
        sb.append(this.maxBlurProgress);
        sb.append(", minBlurProgress=");
        sb.append(this.minBlurProgress);
        sb.append(", maxTemperatureProgress=");
        sb.append(this.maxTemperatureProgress);
        sb.append(", minTemperatureProgress=");
        sb.append(this.minTemperatureProgress);
        sb.append(", maxVignetteProgress=");
        sb.append(this.maxVignetteProgress);
        sb.append(", minVignetteProgress=");
        sb.append(this.minVignetteProgress);
        sb.append(", maxDisplayValue=");
        sb.append(this.maxDisplayValue);
        sb.append(", minDisplayValue=");
        sb.append(this.minDisplayValue);
        sb.append(", maxTintOpacityDisplayValue=");
        sb.append(this.maxTintOpacityDisplayValue);
        sb.append(", minTintOpacityDisplayValue=");
        sb.append(this.minTintOpacityDisplayValue);
        sb.append(", maxVignetteDisplayValue=");
        sb.append(this.maxVignetteDisplayValue);
        sb.append(", minVignetteDisplayValue=");
        // The last value and the closing brace are handed to ListUtils.appendAndBuild, which
        // completes and returns the string.
        return ListUtils.appendAndBuild(sb, this.minVignetteDisplayValue, '}');
    }
}
