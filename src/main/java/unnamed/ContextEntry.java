package unnamed;

/**
 * An entry of the lists that EmptyListProvider builds for a context.
 */
public interface ContextEntry {
}
