package unnamed;

/**
 * A pooled key: release hands it back to its pool once the entry it keyed is gone.
 */
public interface Poolable2 {
    void release();
}
