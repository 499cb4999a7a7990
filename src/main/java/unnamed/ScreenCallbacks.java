package unnamed;

/**
 * Callbacks of the editor screen (EditorFragment) that its hosted pages and panels talk to; the
 * settings sheet holds it as an AdEventListener and opens the canvas resize through it.
 */
public interface ScreenCallbacks extends AdEventListener, CanvasResizeHandler {
}
