package unnamed;

/**
 * Implemented by the drawing editor fragment; it is what lets the editor be handed to its brush
 * panels and canvas as their BrushSizeListener.
 */
public interface DrawingCallback extends BrushSizeListener {
}
