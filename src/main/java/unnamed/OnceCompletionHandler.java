/*
 * Runs a CancelCallback at most once. The field updater flips _invoked from 0 to 1 by
 * compare-and-set, and only the call that wins the flip invokes the callback, even under
 * concurrent calls. invoke forwards its argument to onCancel as a Throwable and returns
 * Unit.INSTANCE.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class OnceCompletionHandler extends CompletionHandler {
    /**
     * newUpdater finds the field by the name "_invoked", which must stay a volatile int, or class
     * initialization fails.
     */
    public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceCompletionHandler.class, "_invoked");
    public final CancelCallback handler;
    @SuppressWarnings("unused")
    private volatile int _invoked;

    public OnceCompletionHandler(CancelCallback cancelCallback) {
        this.handler = cancelCallback;
    }

    @Override // unnamed.CompletionHandler
    public final void onCancel(Throwable th) {
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler.invoke(th);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Throwable argument throws ClassCastException here. A null argument passes through
        // to the callback.
        onCancel((Throwable) obj);
        return Unit.INSTANCE;
    }
}
