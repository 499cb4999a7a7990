/*
 * Wraps a coroutine context with a Throwable. fold, get, minusKey and plus all forward to the
 * wrapped context and return its results, so the error is reachable only through the field.
 */
package unnamed;

public final class ExceptionContextWrapper implements CoroutineContextNode {
    public final Throwable error;
    public final CoroutineContextNode delegate;

    public ExceptionContextWrapper(CoroutineContextNode other, Throwable th) {
        this.error = th;
        this.delegate = other;
    }

    @Override
    public final Object fold(Object initial, BiHandler operation) {
        return this.delegate.fold(initial, operation);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return this.delegate.get(key);
    }

    @Override
    public final CoroutineContextNode minusKey(ContextKey key) {
        return this.delegate.minusKey(key);
    }

    @Override
    public final CoroutineContextNode plus(CoroutineContextNode context) {
        return this.delegate.plus(context);
    }
}
