package unnamed;

/**
 * Marks a helper that works for an editor page (StickerEditFragment).
 */
public interface StickerHost {
}
