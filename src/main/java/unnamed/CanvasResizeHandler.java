package unnamed;

/**
 * Host that opens the canvas resize tool from the editor settings sheet.
 */
public interface CanvasResizeHandler {
    void openColorPicker();
}
