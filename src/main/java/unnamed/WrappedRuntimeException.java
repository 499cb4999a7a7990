/*
 * Unchecked exception offering the four standard RuntimeException constructors: none, message,
 * cause, or message with cause.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException() {
        super();
    }

    public WrappedRuntimeException(final String msg) {
        super(msg);
    }

    public WrappedRuntimeException(String message, Throwable th) {
        super(message, th);
    }

    public WrappedRuntimeException(final Throwable cause) {
        super(cause);
    }
}
