package unnamed;

/**
 * The drawing editor as its brush panels and canvas know it: they hold it under this type and
 * cast it back to DrawingEditorFragment to reach the editor.
 */
public interface BrushSizeListener {
}
