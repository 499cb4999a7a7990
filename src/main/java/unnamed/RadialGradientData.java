/*
 * Radial gradient definition whose center, radius, start and end colors and tile mode are
 * GradientAttribute values; it reports the type radialGradient.
 */
package unnamed;

public final class RadialGradientData extends GradientBase {
    public GradientAttribute centerX;
    public GradientAttribute centerY;
    public GradientAttribute radius;
    public GradientAttribute startColor;
    public GradientAttribute endColor;
    public GradientAttribute tileMode;

    @Override
    public final String getGradientType() {
        return "radialGradient";
    }
}
