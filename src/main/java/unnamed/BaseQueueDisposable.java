package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base for queue-fusion objects that are also an AtomicInteger, so subclasses get an atomic int
 * state without another field. Subclasses implement the queue and dispose methods, and both offer
 * overloads always throw UnsupportedOperationException.
 */
public abstract class BaseQueueDisposable extends AtomicInteger implements QueueFuseable {
    private static final long serialVersionUID = -1001730202384742097L;

    @Override
    public abstract void clear();

    @Override
    public abstract void dispose();

    @Override
    public abstract boolean isDisposed();

    @Override
    public abstract boolean isEmpty();

    @Override
    public abstract Object poll();

    @Override
    public abstract int requestFusion(int i);

    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called");
    }

    public final boolean offer(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
