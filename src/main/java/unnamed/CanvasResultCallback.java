package unnamed;

/**
 * What the screen that opens the drawing editor hands it through DrawingSettings to be told of
 * its result; the editor only keeps and releases it.
 */
public interface CanvasResultCallback {
}
