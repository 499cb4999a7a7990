package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A continuation resumed through its dispatcher: resumeWith posts the resumption to the
 * dispatcher unless the dispatcher needs no dispatch.
 */
public final class ContinuationWrapper implements Continuation3 {
    public static final AtomicReferenceFieldUpdater<ContinuationWrapper, Object> updater =
            AtomicReferenceFieldUpdater.newUpdater(ContinuationWrapper.class, Object.class, "reusableState");

    public final InstanceTarget dispatcher;
    public final Continuation3 continuation;
    // The cancellable handle while one is attached, or a marker while it is being claimed.
    public volatile Object reusableState;

    public ContinuationWrapper(InstanceTarget dispatcher, Continuation3 continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public CoroutineContextNode getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        if (dispatcher.isDispatchNeeded()) {
            dispatcher.dispatch(getContext(), () -> continuation.resumeWith(result));
        } else {
            continuation.resumeWith(result);
        }
    }
}
