package unnamed;

/**
 * Type of the editor's bulletSelectionListener field (EditorFragment); nothing calls it.
 */
public interface PopupCallback {
}
