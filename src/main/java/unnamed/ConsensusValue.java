/*
 * Resolves an operation to one agreed value. compute may run on several threads at once, but only
 * the first result stored by compareAndSet is kept, and resolve returns that stored value to every
 * caller. onDecided then runs on each call with the input and the agreed value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ConsensusValue extends OperationDescriptor {
    public static final AtomicReferenceFieldUpdater consensusUpdater = AtomicReferenceFieldUpdater.newUpdater(ConsensusValue.class, Object.class, "_consensus");
    /**
     * Starts as the UNDECIDED marker until a compareAndSet stores a computed result.
     */
    private volatile Object _consensus = Sentinels.UNDECIDED;

    // The first computed value that gets stored wins; later callers see it.
    @Override
    public final Object resolve(Object obj) {
        Object obj2 = consensusUpdater.get(this);
        if (obj2 == Sentinels.UNDECIDED) {
            Object compute = compute(obj);
            // Read again after compute, so a value stored by another thread meanwhile is adopted
            // instead of racing to replace it.
            obj2 = consensusUpdater.get(this);
            if (obj2 == Sentinels.UNDECIDED) {
                while (true) {
                    if (consensusUpdater.compareAndSet(this, Sentinels.UNDECIDED, compute)) {
                        obj2 = compute;
                        break;
                    } else if (consensusUpdater.get(this) != Sentinels.UNDECIDED) {
                        obj2 = consensusUpdater.get(this);
                        break;
                    }
                }
            }
        }
        onDecided(obj, obj2);
        return obj2;
    }

    public abstract void onDecided(Object obj, Object obj2);

    public abstract SentinelMarker compute(Object obj);
}
