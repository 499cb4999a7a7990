package unnamed;

/**
 * A producer emitted more items than its consumer asked for.
 */
public final class MissingError extends RuntimeException {
    public MissingError(String message) {
        super(message);
    }
}
