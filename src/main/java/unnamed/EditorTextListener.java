package unnamed;

/**
 * Listener of a tag list: onTagSelected receives the name of a tapped tag. Adapters that only
 * pass the listener on keep the empty default.
 */
public interface EditorTextListener {
    default void onTagSelected(String tagName) {
    }
}
