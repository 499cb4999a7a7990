package unnamed;

/**
 * Callbacks of the sticker search lists: a tag was chosen, the list's loading status changed, and
 * the scroll-to-top button should show or hide.
 */
public interface Selectable {
    void onTextReady(String text);

    void onStatusChanged(int status);

    void setProgressVisible(boolean visible);
}
