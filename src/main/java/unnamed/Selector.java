package unnamed;

/**
 * One part of a CSS selector: whether an element matches it at the given place in the document.
 */
public interface Selector {
    boolean matches(TypedValueWrapper node, ListItem item);
}
