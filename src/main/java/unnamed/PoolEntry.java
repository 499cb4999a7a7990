/*
 * obtain takes an entry from the shared pool, built with size 20, or allocates a new one when the
 * pool returns null; a reused entry keeps its old fields.
 */
package unnamed;

public final class PoolEntry {

    public static final SimplePool POOL = new SimplePool(20);

    public int refCount;
    public ViewOffsets first;
    public ViewOffsets second;

    public static PoolEntry obtain() {
        PoolEntry result = (PoolEntry) POOL.acquire();
        return (result == null) ? new PoolEntry() : result;
    }

}
