package unnamed;

/**
 * Starting values of the eraser tools, used until the user's own values are stored.
 */
public final class EraserDefaults {
    // Cursor offset of the manual eraser (0..400 on the slider, shown halved).
    public static final int defaultOffset = 100;
    // Colour threshold of the automatic eraser (0..50).
    public static final int defaultThreshold = 20;
    public static final int defaultAutoThreshold = defaultThreshold;
    // Smallest brush the size slider maps to.
    public static final float minBrushSize = 20.0f;
}
