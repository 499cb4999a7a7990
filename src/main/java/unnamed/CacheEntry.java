package unnamed;

/**
 * A value in the size-bounded cache with the size it counts for.
 */
public final class CacheEntry {
    public final Object value;
    public final int size;

    public CacheEntry(Object value, int size) {
        this.value = value;
        this.size = size;
    }
}
