/*
 * Continuation base that keeps its coroutine context and wraps itself with that context's
 * interceptor on demand. intercepted builds the wrapper on its first call and caches it.
 * releaseIntercepted waits until that wrapper leaves its claimed state, then detaches any
 * cancellable handle the wrapper holds. It finally replaces the cache with a placeholder.
 */
package unnamed;

public abstract class SuspendingContinuation extends BaseContinuation {
    private transient Continuation3 intercepted;
    private final CoroutineContextNode _context;

    public SuspendingContinuation(Continuation3 continuation3, CoroutineContextNode coroutineContext) {
        super(continuation3);
        this._context = coroutineContext;
    }

    public SuspendingContinuation(Continuation3 continuation3) {
        // Takes the context from the given continuation, or null when there is none; in that case
        // getContext fails its null check.
        this(continuation3, continuation3 != null ? continuation3.getContext() : null);
    }

    @Override
    public CoroutineContextNode getContext() {
        CoroutineContextNode coroutineContext = this._context;
        Logger.checkNotNull(coroutineContext);

        return coroutineContext;
    }

    public final Continuation3 intercepted() {
        Continuation3 continuation3 = this.intercepted;
        // With no interceptor in the context, the continuation itself is cached and returned, and
        // releaseIntercepted then skips the wrapper cleanup.
        if (continuation3 == null) {
            Interceptor interceptor = (Interceptor) this.getContext().get(DefaultHandlerConfig.interceptorKey);
            if (interceptor != null) {
                InstanceTarget dispatcher = (InstanceTarget) interceptor;
                continuation3 = (Continuation3) (new ContinuationWrapper(dispatcher, this));
            } else {
                continuation3 = (Continuation3) this;
            }
            this.intercepted = continuation3;
        }
        return continuation3;
    }

    @Override
    public void releaseIntercepted() {
        Continuation3 continuation3 = this.intercepted;
        // Cleanup runs only when the cache holds a real wrapper, not this object and not null. The
        // following lookup also checks that the interceptor is still present in the context.
        if (continuation3 != null && continuation3 != (Continuation3) this) {
            ContextElement element = this.getContext().get(DefaultHandlerConfig.interceptorKey);
            Logger.checkNotNull(element);

            ContinuationWrapper continuationDispatchedContinuation = (ContinuationWrapper) continuation3;
            // Spin while the wrapper's state still holds the claimed marker
            while (ContinuationWrapper.updater.get(continuationDispatchedContinuation) == ScreenUtils.claimedMarker) {
            }
            Object ref = ContinuationWrapper.updater.get(continuationDispatchedContinuation);
            // Only a cancellable handle stored in the wrapper's state is detached; any other state
            // value is left as it is.
            CancellableHandle handle = ref instanceof CancellableHandle ? (CancellableHandle) ref : null;
            if (handle != null) {
                handle.detach();
            }
        }
        // Set on every call, so after a release intercepted returns the placeholder rather than
        // building a new wrapper.
        this.intercepted = Placeholder.INSTANCE;
    }
}
