package unnamed;

/**
 * An item of an element list, handed to the list's item click listener.
 */
public class ElementItem {
}
