/*
 * Passes values to its callbacks until a terminal signal or a dispose; the done and disposed flags
 * gate each callback.
 */
package unnamed;

/**
 * End of a reactive chain: passes each value, the error or the completion to its callbacks, until
 * it is disposed or has terminated.
 */
public final class CallbackObserver implements Disposable, SubscriptionHandle {
    public final ResultCallback2 onNext;
    public final ResultCallback2 onError;
    public final CompletionAction onComplete;
    public final ResultCallback2 onSubscribe;
    /**
     * Volatile so a dispose made on another thread is seen by the signal methods; done is read and
     * written only inside them.
     */
    public volatile boolean disposed;
    public boolean done;

    public CallbackObserver(ResultCallback2 onNext, ResultCallback2 onError, CompletionAction onComplete, ResultCallback2 onSubscribe) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    /**
     * The handle argument is not used; the callback receives this observer itself, so it can
     * dispose the chain.
     */
    public void onSubscribe(SubscriptionHandle handle) {
        if (onSubscribe != null) {
            try {
                onSubscribe.accept(this);
            } catch (Throwable t) {
                dispose();
                onError(t);
            }
        }
    }

    /**
     * When onNext throws, the error is sent first and the dispose follows, because onError drops
     * everything once disposed is set.
     */
    public void onNext(Object value) {
        if (!disposed && !done) {
            try {
                onNext.accept(value);
            } catch (Throwable t) {
                onError(t);
                dispose();
            }
        }
    }

    /**
     * Setting done before calling back means a second onError or an onComplete is ignored, even
     * one made from inside this callback.
     */
    public void onError(Throwable error) {
        if (!disposed && !done) {
            done = true;
            onError.accept(error);
        }
    }

    public void onComplete() {
        if (!disposed && !done) {
            done = true;
            if (onComplete != null) {
                onComplete.run();
            }
        }
    }

    @Override
    public void request(long value) {
        // Each source emits a single value, so requests need no counting.
    }

    @Override
    public void cancel() {
        dispose();
    }

    @Override
    public void dispose() {
        disposed = true;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
