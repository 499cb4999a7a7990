package unnamed;

/**
 * Unchecked exception carrying an optional message and cause.
 */
public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException() {
        super();
    }

    public WrappedRuntimeException(final String msg) {
        super(msg);
    }

    public WrappedRuntimeException(String str, Throwable th) {
        super(str, th);
    }

    public WrappedRuntimeException(final Throwable cause) {
        super(cause);
    }
}
