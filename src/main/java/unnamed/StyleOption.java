package unnamed;

/**
 * A text style picked in the editor's text style list, handed on to the page being edited.
 */
public final class StyleOption {
}
