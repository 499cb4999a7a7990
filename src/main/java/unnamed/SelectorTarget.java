package unnamed;

/**
 * Something a recipient selector can be matched against.
 */
public interface SelectorTarget {
}
