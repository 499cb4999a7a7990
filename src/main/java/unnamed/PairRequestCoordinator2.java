/*
 * Runs a thumbnail request and a full request as one request, making every state change under the
 * lock object passed in. begin starts the thumbnail first and then the full request, recording
 * each one's RequestStatus. Success and failure callbacks from the two requests update those
 * states, and only the full request's outcome is passed to the optional parent. Permission checks
 * ask the parent first and then favour the full request. Both child requests must be assigned
 * before begin, clear, pause or isComplete, since those use them without null checks.
 */
package unnamed;

public final class PairRequestCoordinator2 implements RequestParent, ImageRequest {
    public final Object lock;

    public final RequestParent parent;

    public volatile ImageRequest fullRequest;

    public RequestStatus fullState;

    /**
     * True only while begin runs; clear resets it, so a clear made from inside the thumbnail's
     * begin on the same thread stops the full request from starting.
     */
    public boolean isStarting;

    public volatile ImageRequest thumbRequest;

    public RequestStatus thumbState = fullState = RequestStatus.CLEARED;

    public PairRequestCoordinator2(Object lock, RequestParent parent) {
        this.lock = lock;
        this.parent = parent;
    }

    @Override
    public final boolean isComplete() {
        boolean z;
        synchronized (this.lock) {
            // Complete when either child is, so a finished thumbnail on its own counts.
            z = this.thumbRequest.isComplete() || this.fullRequest.isComplete();
        }
        return z;
    }

    @Override
    public final boolean isEquivalentTo(ImageRequest imageRequest) {
        // Compares slot by slot and treats two null slots as equal; it reads the other
        // coordinator's fields without taking either lock.
        if (!(imageRequest instanceof PairRequestCoordinator2)) {
            return false;
        }
        PairRequestCoordinator2 other = (PairRequestCoordinator2) imageRequest;
        ImageRequest fullRequest = this.fullRequest;
        if (fullRequest == null) {
            if (other.fullRequest != null) {
                return false;
            }
        } else if (!fullRequest.isEquivalentTo(other.fullRequest)) {
            return false;
        }
        ImageRequest thumbRequest = this.thumbRequest;
        if (thumbRequest == null) {
            if (other.thumbRequest != null) {
                return false;
            }
        } else if (!thumbRequest.isEquivalentTo(other.thumbRequest)) {
            return false;
        }
        return true;
    }

    @Override
    public final void onRequestFailed(ImageRequest imageRequest) {
        synchronized (this.lock) {
            // Only a failure of the full request reaches the parent; any other request's failure
            // is recorded as a thumbnail failure.
            if (imageRequest.equals(this.fullRequest)) {
                this.fullState = RequestStatus.FAILED;
                RequestParent parent = this.parent;
                if (parent != null) {
                    parent.onRequestFailed(this);
                }
                return;
            }
            this.thumbState = RequestStatus.FAILED;
        }
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.isStarting = false;
            RequestStatus cleared = RequestStatus.CLEARED;
            this.fullState = cleared;
            this.thumbState = cleared;
            this.thumbRequest.clear();
            this.fullRequest.clear();
        }
    }

    @Override
    public final void onRequestSucceeded(ImageRequest imageRequest) {
        synchronized (this.lock) {
            // Any request other than the thumbnail counts as the full one. Its success also clears
            // a thumbnail that has not completed.
            if (!imageRequest.equals(this.thumbRequest)) {
                this.fullState = RequestStatus.SUCCESS;
                RequestParent parent = this.parent;
                if (parent != null) {
                    parent.onRequestSucceeded(this);
                }
                if (!this.thumbState.isComplete()) {
                    this.thumbRequest.clear();
                }
                return;
            }
            this.thumbState = RequestStatus.SUCCESS;
        }
    }

    @Override
    public final boolean canSetImage(ImageRequest imageRequest) {
        boolean z;
        synchronized (this.lock) {
            RequestParent parent = this.parent;
            // Only the full request may set its image, and not while it is paused.
            z = (parent == null || parent.canSetImage(this)) && imageRequest.equals(this.fullRequest) && this.fullState != RequestStatus.PAUSED;
        }
        return z;
    }

    @Override
    public final boolean canNotifyStatusChanged(ImageRequest imageRequest) {
        boolean z;
        synchronized (this.lock) {
            RequestParent parent = this.parent;
            // isComplete takes the same lock again; this works because synchronized is reentrant
            // for the same thread.
            z = (parent == null || parent.canNotifyStatusChanged(this)) && imageRequest.equals(this.fullRequest) && !isComplete();
        }
        return z;
    }

    @Override
    public final boolean canNotifyRequest(ImageRequest imageRequest) {
        boolean z;
        synchronized (this.lock) {
            RequestParent parent = this.parent;
            // Once the full request has succeeded, only the full request may notify; before that,
            // either one may.
            z = (parent == null || parent.canNotifyRequest(this)) && (imageRequest.equals(this.fullRequest) || this.fullState != RequestStatus.SUCCESS);
        }
        return z;
    }

    @Override
    public final RequestParent getRoot() {
        RequestParent root;
        synchronized (this.lock) {
            RequestParent parent = this.parent;
            // Walks up through the parents; with no parent, this coordinator is the root.
            root = parent != null ? parent.getRoot() : this;
        }
        return root;
    }

    @Override
    public final boolean hasResult() {
        boolean z;
        synchronized (this.lock) {
            // True exactly when the full slot is CLEARED, as it is after construction or after
            // clear.
            z = this.fullState == RequestStatus.CLEARED;
        }
        return z;
    }

    @Override
    public final void begin() {
        synchronized (this.lock) {
            this.isStarting = true;
            try {
                // The thumbnail is skipped once the full request has succeeded, and a child
                // already RUNNING is not begun again.
                if (this.fullState != RequestStatus.SUCCESS) {
                    RequestStatus thumbStatus = this.thumbState;
                    RequestStatus running = RequestStatus.RUNNING;
                    if (thumbStatus != running) {
                        this.thumbState = running;
                        this.thumbRequest.begin();
                    }
                }
                if (this.isStarting) {
                    RequestStatus fullStatus = this.fullState;
                    RequestStatus running = RequestStatus.RUNNING;
                    if (fullStatus != running) {
                        this.fullState = running;
                        this.fullRequest.begin();
                    }
                }
            } finally {
                // Reset in finally, so an exception from a child's begin never leaves isStarting
                // set.
                this.isStarting = false;
            }
        }
    }

    @Override
    public final boolean isRunning() {
        boolean z;
        synchronized (this.lock) {
            z = this.fullState == RequestStatus.RUNNING;
        }
        return z;
    }

    @Override
    public final boolean isCancelled() {
        boolean z;
        synchronized (this.lock) {
            // Reports true exactly when the full slot is SUCCESS.
            z = this.fullState == RequestStatus.SUCCESS;
        }
        return z;
    }

    @Override
    public final void pause() {
        synchronized (this.lock) {
            // Only slots whose status is not complete are paused; finished children keep their
            // state.
            if (!this.thumbState.isComplete()) {
                this.thumbState = RequestStatus.PAUSED;
                this.thumbRequest.pause();
            }
            if (!this.fullState.isComplete()) {
                this.fullState = RequestStatus.PAUSED;
                this.fullRequest.pause();
            }
        }
    }
}
