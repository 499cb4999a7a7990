package unnamed;

/**
 * Default value of the drawing tool's brush panels (size, opacity), on their 0..100 scale.
 */
public final class BrushConstants {
    public static final float defaultValue = 15.0f;
}
