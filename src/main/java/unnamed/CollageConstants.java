package unnamed;

/** Constants of the collage pattern canvas. */
public final class CollageConstants {
    public static final int baseValue = 0;
    /** Blur radius of the blurred-photo background (RenderScript accepts 1 to 25). */
    public static final int blurRadius = 25;
}
