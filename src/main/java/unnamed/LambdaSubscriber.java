/*
 * Combines four callbacks into a subscriber that also serves as its own subscription handle and
 * disposable. The inherited AtomicReference holds the upstream handle once it is set, and the
 * CANCELLED marker after cancel, completion or error. After that marker is set, a completion is
 * dropped and an error goes only to reportError. A failure thrown by a callback is checked by
 * throwIfFatal and then routed to onError or reportError.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class LambdaSubscriber extends AtomicReference implements Subscriber, SubscriptionHandle, Disposable {
    private static final long serialVersionUID = -7251123623727029452L;
    final ResultCallback2 onNext;
    final ResultCallback2 onError;
    final CompletionAction onComplete;
    final ResultCallback2 onSubscribe;

    public LambdaSubscriber(ResultCallback2 onNext, ResultCallback2 onError,
                            CompletionAction onComplete, ResultCallback2 onSubscribe) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void cancel() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public void dispose() {
        cancel();
    }

    public boolean hasCustomOnError() {
        return onError != ActivityUtils.DEFAULT_ERROR_HANDLER;
    }

    @Override
    public boolean isDisposed() {
        return get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public void onComplete() {
        if (get() != SubscriptionHelper.CANCELLED) {
            // The state is marked terminated before the callback runs, so isDisposed is already
            // true inside it and a later onError goes straight to reportError.
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                onComplete.run();
            } catch (Throwable t) {
                ActivityUtils2.throwIfFatal(t);
                AppUtils.reportError(t);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        if (get() != SubscriptionHelper.CANCELLED) {
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                onError.accept(t);
            } catch (Throwable inner) {
                ActivityUtils2.throwIfFatal(inner);
                // The original error and the one thrown by the handler are reported together.
                AppUtils.reportError(new CompositeThrowable(t, inner));
            }
        } else {
            AppUtils.reportError(t);
        }
    }

    @Override
    public void onNext(Object t) {
        if (!isDisposed()) {
            try {
                onNext.accept(t);
            } catch (Throwable e) {
                // Upstream is cancelled before the failure is routed, so no further items are
                // requested; onError then sets the CANCELLED state.
                ActivityUtils2.throwIfFatal(e);
                ((SubscriptionHandle) get()).cancel();
                onError(e);
            }
        }
    }

    @Override
    public void onSubscribe(SubscriptionHandle d) {
        // setOnce stores the handle only if none is set yet. The callback receives this wrapper,
        // not d, so its requests and cancels go through this object.
        if (SubscriptionHelper.setOnce(this, d)) {
            try {
                onSubscribe.accept(this);
            } catch (Throwable e) {
                ActivityUtils2.throwIfFatal(e);
                d.cancel();
                onError(e);
            }
        }
    }

    /**
     * Delegates to the upstream handle held in the reference.
     */
    @Override
    public void request(long n) {
        ((SubscriptionHandle) get()).request(n);
    }
}
