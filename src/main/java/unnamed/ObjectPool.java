package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Pool of lists for collecting load errors: acquire hands out a pooled list or a new one, release
 * empties a list and keeps it for the next load. Safe to use from several threads.
 */
public final class ObjectPool extends SimplePool {
    // Most loaders keep about this many lists in flight.
    private static final int MAX_POOL_SIZE = 20;

    public final int kind;

    public ObjectPool(int kind) {
        super(MAX_POOL_SIZE);
        this.kind = kind;
    }

    @Override
    public synchronized Object acquire() {
        Object list = super.acquire();
        return list != null ? list : new ArrayList<>();
    }

    @Override
    public synchronized boolean release(Object list) {
        ((List) list).clear();
        return super.release(list);
    }
}
