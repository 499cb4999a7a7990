package unnamed;

/**
 * Clears an instance before it goes back to its object pool.
 */
public interface PoolResetter {
    void clearList(Object obj);
}
