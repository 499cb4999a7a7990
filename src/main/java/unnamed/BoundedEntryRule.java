package unnamed;

/**
 * Size-bounded cache of Resource values that weighs each entry by its getSize and hands evicted
 * resources back to the listener's cache for recycling.
 */
public final class BoundedEntryRule extends SizeBoundedCache {

    public CacheOwner listener;

    public BoundedEntryRule(long j) {
        super(j);
    }

    @Override
    public final int getSize(Object obj) {
        Resource resource = (Resource) obj;
        // A null value still counts as 1.
        if (resource == null) {
            return 1;
        }
        return resource.getSize();
    }

    @Override
    public final void onItemEvicted(Object obj, Object obj2) {
        EntryKey entryKey = (EntryKey) obj;
        Resource resource = (Resource) obj2;
        CacheOwner listener = this.listener;
        // Without a listener, evictions recycle nothing.
        if (listener != null && resource != null) {
            ((CacheManager) listener).cache.recycle(resource, true);
        }
    }
}
