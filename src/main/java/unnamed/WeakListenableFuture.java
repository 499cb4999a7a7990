/*
 * Presents a ListenableFuture whose waiting, listeners and state all come from an inner
 * TaggedFuture. It holds its Completer only weakly, so the future does not keep the completer
 * reachable. A cancel that succeeds also clears the completer's attached step and resolve function
 * and sets its result to null, if the completer still exists.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakListenableFuture implements ListenableFuture {
    /**
     * Built with this during field initialization, so the delegate receives the wrapper before the
     * constructor body runs.
     */
    public final TaggedFuture delegate = new TaggedFuture(this);
    public final WeakReference ownerRef;

    public WeakListenableFuture(Completer completer) {
        ownerRef = new WeakReference(completer);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean z) {
        Completer completer = (Completer) ownerRef.get();
        boolean cancel = delegate.cancel(z);
        if (cancel && completer != null) {
            completer.attachedStep = null;
            completer.resolveFunction = null;
            completer.result.set(null);
        }
        return cancel;
    }

    @Override
    public final Object get() throws InterruptedException {
        return delegate.get();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return delegate.get(j, timeUnit);
    }

    @Override
    public final boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public final String toString() {
        return delegate.toString();
    }
}
