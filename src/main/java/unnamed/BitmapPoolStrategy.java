package unnamed;

import android.graphics.Bitmap;

/**
 * How a bitmap pool keys and evicts its bitmaps (by byte size and config, least recently used
 * last).
 */
public interface BitmapPoolStrategy {
    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    /** Removes and returns the least recently used bitmap, or null when empty. */
    Bitmap removeLast();
}
