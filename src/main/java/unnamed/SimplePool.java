package unnamed;

import androidx.core.util.Pools;

/**
 * Keeps up to a fixed number of released objects for reuse; AndroidX's simple pool.
 */
public class SimplePool extends Pools.SimplePool<Object> {
    public SimplePool(int maxPoolSize) {
        super(maxPoolSize);
    }
}
