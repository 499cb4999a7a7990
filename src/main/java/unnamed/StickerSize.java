package unnamed;

/**
 * Size of a confetti particle: its edge in dp and its mass, which sets how fast it falls;
 * massVariance spreads the mass between particles.
 */
public final class StickerSize {
    public static final StickerSize TINY = new StickerSize(4, 3.0f, 0.2f);
    public static final StickerSize SMALL = new StickerSize(6, 4.0f, 0.2f);
    public static final StickerSize LARGE = new StickerSize(10, 6.0f, 0.2f);

    public final int sizeInDp;
    public final float mass;
    public final float massVariance;

    public StickerSize(int sizeInDp, float mass, float massVariance) {
        this.sizeInDp = sizeInDp;
        this.mass = mass;
        this.massVariance = massVariance;
    }
}
