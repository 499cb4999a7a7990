/*
 * Size-bounded cache that hands each evicted key back to PooledObject's shared deque. It locks the
 * deque so that evictions on different threads cannot interleave their offers.
 */
package unnamed;

import java.util.ArrayDeque;

public final class DequePool extends SizeBoundedCache {
    public DequePool(long maxSize) {
        super(maxSize);
    }

    @Override
    public final void entryRemoved(Object key, Object oldValue) {
        final PooledObject resource = (PooledObject) key;
        final ArrayDeque<PooledObject> pool = PooledObject.pool;
        synchronized (pool) {
            pool.offer(resource);
        }
    }
}
