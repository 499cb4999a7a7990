package unnamed;

/**
 * Type of the editor's applyStickerUtil field (EditorFragment); nothing uses its members.
 */
public final class ApplyStickerUtil {
}
