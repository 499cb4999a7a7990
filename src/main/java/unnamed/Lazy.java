package unnamed;

/**
 * A value computed on first use.
 */
public interface Lazy {
    Object getValue();

    boolean isInitialized();
}
