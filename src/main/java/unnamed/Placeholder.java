package unnamed;

/**
 * Stands in for the intercepted continuation once a coroutine has completed, so nothing can be
 * resumed through it again.
 */
public final class Placeholder implements Continuation3 {
    public static final Placeholder INSTANCE = new Placeholder();

    @Override
    public CoroutineContextNode getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public void resumeWith(Object result) {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public String toString() {
        return "This continuation is already complete";
    }
}
