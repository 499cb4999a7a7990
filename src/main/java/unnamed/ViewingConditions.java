/*
 * Computes one shared DEFAULT set of color-appearance viewing parameters when the class loads. The
 * inputs are the white point, background luminance and XYZ-to-cone matrix in ColorMath. The
 * constructor only stores the values and does no math.
 */
package unnamed;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;

    // Default conditions built from the white point and background luminance in ColorMath.
    static {
        float[] xyz = ColorMath.whitePoint;
        float adaptingLuminance = (float) ((200.0 / Math.PI * ColorMath.backgroundLuminance()) / 100.0);
        float[][] matrix = ColorMath.xyzToCone;

        // Each row of xyzToCone multiplied by the white point gives that channel's cone response
        // to white.
        float rW = xyz[0] * matrix[0][0] + xyz[1] * matrix[0][1] + xyz[2] * matrix[0][2];
        float gW = xyz[0] * matrix[1][0] + xyz[1] * matrix[1][1] + xyz[2] * matrix[1][2];
        float bW = xyz[0] * matrix[2][0] + xyz[1] * matrix[2][1] + xyz[2] * matrix[2][2];
        float f = 1.0f;
        // With f fixed at 1.0, the test 1.0 >= 0.9 holds, so c is always 0.69 and nC is 1.
        float c = f >= 0.9 ? 0.69f : 0.655f;
        float d = f * (1f - ((1f / 3.6f) * (float) Math.exp((-adaptingLuminance - 42f) / 92f)));
        // Clamped so that d stays between 0 and 1 for use as a blending weight.
        if (d > 1) {
            d = 1f;
        } else if (d < 0) {
            d = 0f;
        }

        float nC = f;
        // Per-channel factor that blends 100 divided by the white response with 1, weighted by d.
        // For example, d = 1 gives 100 / rW and d = 0 gives 1.
        float[] rgbD = new float[]{
                ((100f / rW * d) + 1f - d),
                ((100f / gW * d) + 1f - d),
                ((100f / bW * d) + 1f - d)
        };

        float k = 1f / ((5f * adaptingLuminance) + 1f);
        float kPow4 = k * k * k * k;
        float fl = (kPow4 * adaptingLuminance) + (0.1f * (1f - kPow4) * (1f - kPow4)
                * (float) Math.cbrt(5.0 * adaptingLuminance));
        float n = (ColorMath.backgroundLuminance() / xyz[1]);
        // Example: n = 0.25 gives z = 1.48 + 0.5 = 1.98.
        float z = 1.48f + (float) Math.sqrt(n);
        float nBb = 0.725f / (float) Math.pow(n, 0.2);
        float nCb = nBb;
        float[] rgbAFactors = new float[]{
                (float) Math.pow(fl * rgbD[0] * rW / 100.0, 0.42),
                (float) Math.pow(fl * rgbD[1] * gW / 100.0, 0.42),
                (float) Math.pow(fl * rgbD[2] * bW / 100.0, 0.42)
        };

        // Compresses each factor x as 400x / (x + 27.13); for example, x = 27.13 gives 200.
        float[] rgbA = new float[]{
                (400f * rgbAFactors[0]) / (rgbAFactors[0] + 27.13f),
                (400f * rgbAFactors[1]) / (rgbAFactors[1] + 27.13f),
                (400f * rgbAFactors[2]) / (rgbAFactors[2] + 27.13f)
        };

        // The achromatic white response weights the three channels 2 : 1 : 0.05 and then scales
        // the sum by nBb.
        float aw = ((2f * rgbA[0]) + rgbA[1] + (0.05f * rgbA[2])) * nBb;
        DEFAULT = new ViewingConditions(n, aw, nBb, nCb, c, nC, rgbD, fl,
                (float) Math.pow(fl, 0.25), z);
    }

    public final float[] rgbScaling;
    public final float luminanceFL;
    public final float lightness;
    public final float achromaticResponse;
    public final float brightnessBase;
    public final float surroundFactor;
    public final float fLRoot;
    public final float colorInduction;
    public final float backgroundRatio;
    public final float colorBase;

    /**
     * Arguments are stored in differently named fields: n goes to backgroundRatio, z to lightness,
     * c to surroundFactor and surround to colorInduction. The rgbScaling array is kept by
     * reference.
     */
    public ViewingConditions(float n, float aw, float nBb, float nCb, float c, float surround, float[] rgbScaling, float fl, float fLRoot, float z) {
        this.backgroundRatio = n;
        this.achromaticResponse = aw;
        this.brightnessBase = nBb;
        this.colorBase = nCb;
        this.surroundFactor = c;
        this.colorInduction = surround;
        this.rgbScaling = rgbScaling;
        this.luminanceFL = fl;
        this.fLRoot = fLRoot;
        this.lightness = z;
    }
}
