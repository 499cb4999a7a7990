/*
 * Wraps a ContinuationCore so it can also serve a LockHost: context, resume, cancel and item-click
 * calls go straight to the wrapped continuation. Only attemptStart adds behaviour. It passes the
 * continuation a new CancellationHandler, built from the host and this bridge, in place of the
 * onCancellation argument. It then writes claimedResult into the host through
 * LockHost.claimUpdater once a non-null marker comes back.
 */
package unnamed;

public final class CoroutineBridge implements Continuation2, ItemClickListener3 {
    public final LockHost host;
    public final ContinuationCore continuation;
    /**
     * Assigned only null in the constructor, so the claim written in attemptStart always stores
     * null.
     */
    public final Object claimedResult;

    public CoroutineBridge(LockHost host, ContinuationCore continuation) {
        this.host = host;
        this.continuation = continuation;
        this.claimedResult = null;
    }

    @Override
    public final TaskContext getContext() {
        return this.continuation.context;
    }

    @Override
    public final void completeResume(Object obj) {
        this.continuation.completeResume(obj);
    }

    @Override
    public final void resumeWith(Object obj) {
        this.continuation.resumeWith(obj);
    }

    @Override
    public final boolean cancel(Throwable th) {
        return this.continuation.cancel(th);
    }

    @Override
    public final void onItemClick(QueueSegment segment, int i) {
        this.continuation.onItemClick(segment, i);
    }

    @Override
    public final SentinelMarker attemptStart(Object obj, OnCancellation onCancellation) {
        LockHost lockHost = this.host;
        // The value must be a MeasurementResult; any other non-null type throws ClassCastException
        // here, before the continuation is touched.
        MeasurementResult value = (MeasurementResult) obj;
        CancellationHandler cancellationHandler = new CancellationHandler(lockHost, this);
        SentinelMarker marker = this.continuation.attemptStart(value, cancellationHandler);
        // Record the claim on the host only when the start succeeded.
        if (marker != null) {
            LockHost.claimUpdater.set(lockHost, this.claimedResult);
        }
        return marker;
    }
}
