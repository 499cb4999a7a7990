package unnamed;

/**
 * Error hook of the drawing editor: host is the editor screen whose activity and app name go into
 * the crash report when drawing runs out of memory.
 */
public final class DrawingErrorHandler implements CanvasResultCallback {
    public final EditorFragment host;

    public DrawingErrorHandler(EditorFragment host) {
        this.host = host;
    }
}
