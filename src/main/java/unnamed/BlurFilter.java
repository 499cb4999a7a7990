package unnamed;

/**
 * Gaussian blur of a background or sticker with a strength from 0 (none) to 1 (strongest, a
 * sample spacing of MAX_SPACING texels).
 */
public class BlurFilter extends GaussianBlurFilter {
    public static final float MAX_SPACING = 10.0f;
    public float strength;

    public BlurFilter(float strength) {
        super();
        setStrength(strength);
    }

    public void setStrength(float strength) {
        this.strength = strength;
        setAmount(strength * MAX_SPACING);
    }

    /** Frees the GL program; runs on the GL thread. */
    public void release() {
        destroy();
    }
}
