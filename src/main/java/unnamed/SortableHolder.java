package unnamed;

/**
 * Sorts a page's layer lists into drawing order before the page is rebuilt.
 */
public interface SortableHolder {
    void sortStickerLists();
}
