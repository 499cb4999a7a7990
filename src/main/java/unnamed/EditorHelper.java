package unnamed;

/**
 * Type of the editor's borderHelper2 and editorHelper fields (EditorFragment); nothing uses their
 * members.
 */
public final class EditorHelper {
}
