/*
 * Reusable pool key that identifies a bitmap by size and config. Two keys are equal when their
 * sizes match and their configs match, and a null config equals only another null config. release
 * hands the key back to the pool that made it so it can be reused.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapKey implements Poolable2 {
    public final StreamBuilderBase pool;
    public int size;
    public Bitmap.Config config;

    public BitmapKey(StreamBuilderBase pool) {
        this.pool = pool;
    }

    @Override
    public final void release() {
        this.pool.put(this);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof BitmapKey)) {
            return false;
        }
        BitmapKey other = (BitmapKey) o;
        if (this.size == other.size && ObjectsUtil.equal(this.config, other.config)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is size * 31 plus the config's hash, or plus 0 for a null config; size 4 with a
        // null config gives 124.
        int result = this.size * 31;
        int result2 = this.config != null ? this.config.hashCode() : 0;
        return result + result2;
    }

    @Override
    public final String toString() {
        return BitmapKeyFormatter.format(this.size, this.config);
    }
}
