package unnamed;

/**
 * Callbacks of the editor screen (EditorFragment) that its hosted pages and panels talk to.
 */
public interface ScreenCallbacks {
}
