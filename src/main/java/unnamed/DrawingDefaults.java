package unnamed;

/**
 * Base sizes of the drawing module's brushes and shapes, in dp.
 */
public final class DrawingDefaults {
    public static float baseValue = 1.0f;
    public static float baseSize = 1.0f;
}
