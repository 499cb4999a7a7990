package unnamed;

/**
 * Receives one value, e.g. a configuration change or a finished result.
 */
public interface Callback {
    void accept(Object value);
}
