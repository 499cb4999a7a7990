/*
 * Resumes the wrapped continuation at most once, with _decision choosing the outcome. tryResume
 * moves 0 to 2 by compare-and-set and retries if another thread changed the value first. When it
 * finds 1, it resumes the intercepted continuation with AssetUtils.safeGetOrThrow applied to the
 * result. Any other value throws.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumeOnce extends  SuspendCoroutineFrame{

    /**
     * The updater looks the field up by the name _decision, so renaming that volatile int field
     * breaks the updater when the class loads.
     */
    public static final AtomicIntegerFieldUpdater decisionUpdater = AtomicIntegerFieldUpdater.newUpdater(ResumeOnce.class,
            "_decision");
          private volatile  int _decision;

    @Override
    public final void resumeWithResult(Object obj) {
        tryResume(obj);
    }

    @Override
    public final void tryResume(Object obj) {
        AtomicIntegerFieldUpdater u;
        do {
            u = decisionUpdater;
            int  decision = u.get(this);
            if (decision == 0) {
                if (u.compareAndSet(this, 0, 2)) {
                    return;
                }
            } else {
                if (decision != 1) {
                    throw new IllegalStateException(
                            "Already resumed".toString());
                }
                ContinuationDispatch.resumeCancellableWith(AppUtils.interceptContinuation(this.continuation), AssetUtils.safeGetOrThrow(obj));
                return;
            }
        }
        while (true);
    }

    public ResumeOnce(Continuation3 uCont, CoroutineContextNode ctx) {
        super(uCont, ctx);
    }
}
