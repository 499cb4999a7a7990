package unnamed;

/**
 * An error that a subscriber had no handler for; reported as it is, not wrapped again.
 */
public final class CheckedError extends RuntimeException {
    public CheckedError(String message, Throwable cause) {
        super(message, cause);
    }

    public CheckedError(Throwable cause) {
        super("The exception was not handled due to missing onError handler in the subscribe() method call.", cause);
    }
}
