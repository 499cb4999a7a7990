/*
 * Wraps another Resource so its recycling can be put off while it is locked. recycle marks the
 * wrapper as recycled, but recycles the wrapped resource and releases this wrapper to the static
 * resourcePool only when it is not locked. unlock clears the lock and finishes a recycle that was
 * put off earlier. Both methods synchronize on the wrapper and check the state verifier first.
 * Unlocking a wrapper that is not locked throws IllegalStateException.
 */
package unnamed;

/** Internal implementation of {@link Resource}. */
public final class PooledResource implements Resource, Poolable {
    public static final DownloadCallback2 resourcePool = SegmentPool.createPool(20, new MultiCallback(10));
    public Resource wrapped;
    public boolean recycled;
    public boolean locked;

    public final StateVerifier stateVerifier = new StateVerifier();

    @Override
    public final int getSize() {
        return wrapped.getSize();
    }

    @Override
    public final StateVerifier getStateVerifier() {
        return stateVerifier;
    }

    @Override
    public final Class getResourceClass() {
        return wrapped.getResourceClass();
    }

    public final synchronized void unlock() {
        stateVerifier.throwIfRecycled();
        if (!locked) {
            throw new IllegalStateException("Already unlocked");
        }
        locked = false;
        if (recycled) {
            recycle();
        }
    }

    @Override
    public final Object get() {
        return wrapped.get();
    }

    @Override
    public final synchronized void recycle() {
        stateVerifier.throwIfRecycled();
        recycled = true;
        if (!locked) {
            wrapped.recycle();
            // After release, the wrapper holds no resource until it is given a new one.
            wrapped = null;
            resourcePool.release(this);
        }
    }
}
