package unnamed;

/**
 * Rectangular confetti particle; heightRatio is its height as a share of its width.
 */
public final class LinearInterpolator2 implements ParticleShape {
    // A strip half as high as it is wide.
    public static final LinearInterpolator2 DEFAULT = new LinearInterpolator2(0.5f);

    public final float heightRatio;

    public LinearInterpolator2(float heightRatio) {
        this.heightRatio = heightRatio;
    }
}
