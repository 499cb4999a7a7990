/*
 * Holds one filter's hue, saturation, brightness, contrast, blur and vignette parameters, plus a
 * lazily created shared default.
 */
package unnamed;

public final class FilterParams {
    
    public String name;
    public String id;
    public String thumbnailPath;
    public int startHue;
    public int startSaturation;
    public int endHue;
    public int endSaturation;
    public int midHue;
    public int rangeHue;
    public int rangeSaturation;
    public float hueScale;
    public float saturationScale;
    public int brightnessMin;
    public int brightnessMax;
    public int contrastMin;
    public int contrastMax;
    public float blurMin;
    public float blurMax;
    public int vignetteMin;

    public static FilterParams defaultInstance;

    /**
     * Built on the first call and returned on every later call, so all callers share one mutable
     * object. Hue and saturation span 0 to 360 with scales of 360, and the brightness, contrast,
     * blur and vignette fields all start at 0.
     */
    public static FilterParams getDefaultInstance() {
        if (defaultInstance == null) {
            FilterParams params = new FilterParams();
            params.name = "";
            params.id = "";
            params.thumbnailPath = "";
            params.startHue = 0;
            params.startSaturation = 0;
            params.endHue = 360;
            params.endSaturation = 360;
            params.midHue = 0;
            params.rangeHue = 360;
            params.rangeSaturation = 360;
            params.hueScale = 360.0F;
            params.saturationScale = 360.0F;
            params.brightnessMin = 0;
            params.brightnessMax = 0;
            params.contrastMin = 0;
            params.contrastMax = 0;
            params.blurMin = 0.0F;
            params.blurMax = 0.0F;
            params.vignetteMin = 0;
            defaultInstance = params;
        }

        return defaultInstance;
    }
}
