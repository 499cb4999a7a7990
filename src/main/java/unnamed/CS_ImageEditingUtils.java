package unnamed;

/**
 * Image tool helpers: the adjustment values chosen on the adjustment screen (kept here so they
 * outlast the fragment) and argument checks for the compressor chain.
 */
public final class CS_ImageEditingUtils {
    // Progress 50 is neutral for these six.
    public static int brightnessAdjust = 50;
    public static int contrastAdjust = 50;
    public static int exposureAdjust = 50;
    public static int saturationAdjust = 50;
    public static int warmthAdjust = 50;
    public static int sharpnessAdjust = 50;
    // These start at 0 (no effect).
    public static int highlightsAdjust = 0;
    public static int tintAdjust = 0;
    public static int blurAdjust = 0;
    public static int vignetteAdjust = 0;

    public static Object requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    private CS_ImageEditingUtils() {
    }
}
