package unnamed;

import java.util.ArrayDeque;

/**
 * Cache key of a model at a size. Keys are reused: an evicted key goes back into the shared pool.
 */
public final class PooledObject {
    public static final ArrayDeque<PooledObject> pool = new ArrayDeque<>(0);

    public Object model;
    public int width;
    public int height;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PooledObject)) {
            return false;
        }
        PooledObject other = (PooledObject) o;
        return this.width == other.width && this.height == other.height && this.model.equals(other.model);
    }

    @Override
    public int hashCode() {
        return (this.height * 31 + this.width) * 31 + this.model.hashCode();
    }
}
