package unnamed;

/**
 * Callback of the sticker search lists: a tag was chosen.
 */
public interface Selectable {
    void onTextReady(String text);
}
