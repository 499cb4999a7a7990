/*
 * Base for queue subscriptions that inherits AtomicInteger's atomic counter. Both offer methods
 * throw UnsupportedOperationException, which leaves polling, clearing, cancellation, requests and
 * fusion to subclasses.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class QueueSubscriptionBase extends AtomicInteger implements FusionQueueSubscription {

	private static final long serialVersionUID=-6671519529404341862L;
	
	@Override
    public abstract void cancel();

    @Override
    public abstract void clear();

    /**
     * Items must not be enqueued through this interface; every call throws.
     */
    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    public final boolean offer(Object first, Object second) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public abstract Object poll();

    @Override
    public abstract void request(long n);
    
    @Override
    public abstract boolean isEmpty();

	@Override
	public abstract int  requestFusion(int requestedFusionMode);
}
