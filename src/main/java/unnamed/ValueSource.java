package unnamed;

/**
 * Supplies one dependency of a component when it is built.
 */
public interface ValueSource {
    Object get();
}
