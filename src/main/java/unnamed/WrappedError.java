package unnamed;

/**
 * An error that could not be delivered to a consumer (it was already disposed, or had no error
 * handler), reported to the global handler in this wrapper.
 */
public final class WrappedError extends IllegalStateException {
    public WrappedError(Throwable cause) {
        super("The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with.", cause);
    }
}
