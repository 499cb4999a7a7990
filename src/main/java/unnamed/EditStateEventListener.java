package unnamed;

/**
 * Type of the editor's editStateEventListener field (EditorFragment); nothing calls it.
 */
public interface EditStateEventListener {
}
