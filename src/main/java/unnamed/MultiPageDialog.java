package unnamed;

/**
 * Type of the editor's multiPageDialog field (EditorFragment, always null); nothing uses its
 * members.
 */
public final class MultiPageDialog {
}
