/*
 * Records the cancellation of a continuation as an exceptional result; a null cause becomes a
 * CancellationException that names the continuation.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ContinuationCancellation extends CompletedExceptionally {
    private volatile int _resumed = 0;
    /**
     * Gives atomic access to _resumed, which starts at 0; the updater requires that field to stay
     * a volatile int.
     */
    public static final AtomicIntegerFieldUpdater _resumed$FU = AtomicIntegerFieldUpdater.newUpdater(ContinuationCancellation.class, "_resumed");

    public ContinuationCancellation(Continuation3 continuation, Throwable th, boolean handled) {
        super(handled, th == null ? new CancellationException("Continuation " + continuation + " was cancelled normally") : th);
    }
}
