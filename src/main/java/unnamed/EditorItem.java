package unnamed;

/**
 * An item picked in one of the editor's tool lists, handed on to the page being edited.
 */
public final class EditorItem {
}
