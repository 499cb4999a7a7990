package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Set as the owner's value while it follows another future; run when that future is done, it
 * copies the result into the owner.
 */
public final class FutureCompletion implements Runnable {
    public final FutureBase owner;
    public final ListenableFuture future;

    public FutureCompletion(FutureBase owner, ListenableFuture future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public void run() {
        if (owner.value != this) {
            return;
        }
        if (FutureBase.helper.compareAndSetValue(owner, this, FutureBase.getFutureValue(future))) {
            FutureBase.complete(owner);
        }
    }
}
