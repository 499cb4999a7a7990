package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Least-recently-used pool of reusable bitmaps bounded by total bytes; Wrapper's static bitmap
 * helpers lock on it and keep its counters.
 */
public final class BitmapPoolImpl {
    public static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;

    public final BitmapPoolStrategy strategy;
    public final Set<Bitmap.Config> allowedConfigs;
    // Bitmaps handed out and not yet returned; kept only for debugging.
    public final Set<Bitmap> tracker = Collections.synchronizedSet(new HashSet<>());
    public final long initialMaxSize;
    public long maxSize;
    public long currentSize;
    public int hits;
    public int misses;
    public int puts;
    public int evictions;

    public BitmapPoolImpl(long maxSize) {
        this.initialMaxSize = maxSize;
        this.maxSize = maxSize;
        this.strategy = new SizeConfigPoolStrategy();
        Set<Bitmap.Config> configs = new HashSet<>(Arrays.asList(Bitmap.Config.values()));
        // Hardware bitmaps cannot be drawn into, so they are never pooled.
        configs.remove(Bitmap.Config.HARDWARE);
        this.allowedConfigs = Collections.unmodifiableSet(configs);
    }

    /** Evicts least recently used bitmaps until the pool holds at most size bytes. */
    public synchronized void trimToSize(long size) {
        while (currentSize > size) {
            Bitmap removed = strategy.removeLast();
            if (removed == null) {
                if (Log.isLoggable("cI", Log.WARN)) {
                    Log.w("cI", "Size mismatch, resetting");
                    dump();
                }
                currentSize = 0;
                return;
            }
            currentSize -= ActivityAliveUtils.getBitmapByteSize(removed);
            evictions++;
            removed.recycle();
        }
    }

    public void dump() {
        Log.v("cI", "Hits=" + hits + ", misses=" + misses + ", puts=" + puts + ", evictions=" + evictions
                + ", currentSize=" + currentSize + ", maxSize=" + maxSize + "\nStrategy=" + strategy);
    }
}
