package unnamed;

/**
 * Scroll and page callbacks of a list screen, plus the text typed into its search box.
 */
public interface VisibilityListener extends ScrollStateCallback {
    void onTextChanged(String text);
}
