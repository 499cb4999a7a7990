package unnamed;

/**
 * Unchecked exception wrapping a cause together with a message.
 */
public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(String str, Throwable th) {
        super(str, th);
    }
}
