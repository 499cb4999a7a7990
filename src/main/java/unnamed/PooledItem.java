package unnamed;

/**
 * A fresh entry that MultiCallback hands to an object pool when the pool is empty.
 */
public final class PooledItem {
}
