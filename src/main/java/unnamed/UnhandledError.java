package unnamed;

/**
 * Wraps an error that reached a stream consumer without an error handler, so it is reported
 * instead of lost.
 */
public final class UnhandledError extends RuntimeException {

    public UnhandledError(Throwable cause) {
        super("The exception was not handled due to missing onError handler in the subscribe() method call.", cause);
    }
}
