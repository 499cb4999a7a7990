package unnamed;

/**
 * The editor page behind a BorderView or frame image view; BorderView reaches the page through it
 * (as StickerEditorCallbacks) to pause zoom and pager swiping while a sticker is moved.
 */
public interface StickerOperationListener {
}
