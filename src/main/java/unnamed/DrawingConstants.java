package unnamed;

/**
 * Default brush and eraser size of the drawing editor, as DrawingView starts with.
 */
public final class DrawingConstants {
    public static final float defaultSize = 15.0f;
}
