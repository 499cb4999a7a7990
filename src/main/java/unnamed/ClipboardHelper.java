package unnamed;

/**
 * Type of the editor's clipboardHelper field (EditorFragment); nothing uses its members.
 */
public final class ClipboardHelper {
}
