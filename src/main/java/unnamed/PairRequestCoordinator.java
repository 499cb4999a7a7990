/*
 * Coordinates two image requests, primary and thumb, as a primary with a fallback. begin starts
 * only primary; if primary fails, thumb is started; if thumb also fails, the failure is reported
 * to the parent. Successes from either are reported up. Every state read and write synchronizes on
 * the caller-supplied lock. primary and thumb are assigned from outside after construction and
 * must be set before any method here is called.
 */
package unnamed;

public final class PairRequestCoordinator implements RequestParent, ImageRequest {
    public RequestStatus primaryState;
    public RequestStatus thumbState;
    public volatile ImageRequest primary;
    public volatile ImageRequest thumb;
    public final RequestParent parent;
    public final Object lock;


    public PairRequestCoordinator(Object lock, RequestParent parent) {
        // Both children start CLEARED, which is the only state in which hasResult returns true.
        this.primaryState = thumbState = RequestStatus.CLEARED;
        this.lock = lock;
        this.parent = parent;
    }

    @Override
    public boolean isComplete() {
        synchronized (this.lock) {
            // Complete as soon as either child completes.
            return this.primary.isComplete() || this.thumb.isComplete();
        }
    }

    @Override
    public boolean isEquivalentTo(ImageRequest request) {
        boolean z = false;
        if (!(request instanceof PairRequestCoordinator)) {
            return false;
        }
        PairRequestCoordinator coordinator = (PairRequestCoordinator) request;
        // Equivalent only to another coordinator whose primary and thumb are each equivalent to
        // this one's, pair by pair.
        if (this.primary.isEquivalentTo(coordinator.primary) && this.thumb.isEquivalentTo(coordinator.thumb)) {
            z = true;
        }
        return z;
    }

    @Override
    public void onRequestFailed(ImageRequest request) {
        synchronized (this.lock) {
            // A thumb failure ends the chain: it is passed up to the parent, and primary's state
            // is left unchanged.
            if (request.equals(this.thumb)) {
                this.thumbState = RequestStatus.FAILED;
                if (this.parent != null) {
                    this.parent.onRequestFailed(this);
                    return;
                }
                return;
            }
            // The primary request failed: fall back to the second request
            this.primaryState = RequestStatus.FAILED;
            // This guard keeps a second primary failure from calling thumb.begin again while thumb
            // is running.
            if (this.thumbState != RequestStatus.RUNNING) {
                this.thumbState = RequestStatus.RUNNING;
                this.thumb.begin();
            }
        }
    }

    @Override
    public void clear() {
        synchronized (this.lock) {
            this.primaryState = RequestStatus.CLEARED;
            this.primary.clear();
            // thumb is cleared only if its state left CLEARED, which happens through the fallback
            // start or a callback that names it.
            if (this.thumbState != RequestStatus.CLEARED) {
                this.thumbState = RequestStatus.CLEARED;
                this.thumb.clear();
            }
        }
    }

    @Override
    public void onRequestSuccess(ImageRequest request) {
        synchronized (this.lock) {
            if (request.equals(this.primary)) {
                this.primaryState = RequestStatus.SUCCESS;
            } else if (request.equals(this.thumb)) {
                this.thumbState = RequestStatus.SUCCESS;
            }
            // The parent is notified even when the request matches neither child.
            if (this.parent != null) {
                this.parent.onRequestSuccess(this);
            }
        }
    }

    @Override
    public boolean canSetImage(ImageRequest request) {
        boolean z;
        synchronized (this.lock) {
            // Only primary may set an image, and only if the parent, when present, also allows it.
            z = (this.parent == null || this.parent.canSetImage(this)) && request.equals(this.primary);
        }
        return z;
    }

    @Override
    public boolean canNotifyStatusChanged(ImageRequest request) {
        boolean z;
        synchronized (this.lock) {
            // While primary has not failed, only primary may notify. After primary's state is
            // FAILED, only thumb may notify, and only once its state is SUCCESS or FAILED.
            z = (this.parent == null || this.parent.canNotifyStatusChanged(this)) && (this.primaryState == RequestStatus.FAILED ? request.equals(this.thumb) && (this.thumbState == RequestStatus.SUCCESS || this.thumbState == RequestStatus.FAILED) : request.equals(this.primary));
        }
        return z;
    }

    @Override
    public boolean canNotifyCleared(ImageRequest request) {
        boolean z;
        synchronized (this.lock) {
            z = this.parent == null || this.parent.canNotifyCleared(this);
        }
        return z;
    }

    @Override
    public RequestParent getRoot() {
        RequestParent root;
        synchronized (this.lock) {
            // Walks up the parent chain; a coordinator without a parent is its own root.
            root = this.parent != null ? this.parent.getRoot() : this;
        }
        return root;
    }

    @Override
    public boolean hasResult() {
        boolean z;
        synchronized (this.lock) {
            z = this.primaryState == RequestStatus.CLEARED && this.thumbState == RequestStatus.CLEARED;
        }
        return z;
    }

    @Override
    public void begin() {
        synchronized (this.lock) {
            // Only primary is started here; thumb starts only from onRequestFailed.
            if (this.primaryState != RequestStatus.RUNNING) {
                this.primaryState = RequestStatus.RUNNING;
                this.primary.begin();
            }
        }
    }

    @Override
    public boolean isRunning() {
        boolean z;
        synchronized (this.lock) {
            z = this.primaryState == RequestStatus.RUNNING || this.thumbState == RequestStatus.RUNNING;
        }
        return z;
    }

    @Override
    public boolean isCancelled() {
        boolean z;
        synchronized (this.lock) {
            // Returns true as soon as either child's state is SUCCESS.
            z = this.primaryState == RequestStatus.SUCCESS || this.thumbState == RequestStatus.SUCCESS;
        }
        return z;
    }

    @Override
    public void pause() {
        synchronized (this.lock) {
            // Only running children are paused and marked PAUSED. A later begin sees that primary
            // is not RUNNING and starts it again.
            if (this.primaryState == RequestStatus.RUNNING) {
                this.primaryState = RequestStatus.PAUSED;
                this.primary.pause();
            }
            if (this.thumbState == RequestStatus.RUNNING) {
                this.thumbState = RequestStatus.PAUSED;
                this.thumb.pause();
            }
        }
    }
}
