package unnamed;

import android.graphics.Bitmap;

/**
 * A bitmap held for a load; recycling hands it back to its pool.
 */
public class BitmapResource {
    public final BitmapSink pool;
    public final Bitmap bitmap;

    public BitmapResource(BitmapSink pool, Bitmap bitmap) {
        this.pool = pool;
        this.bitmap = bitmap;
    }

    public Bitmap get() {
        return bitmap;
    }

    public Class getResourceClass() {
        return Bitmap.class;
    }

    public int getSize() {
        return bitmap.getAllocationByteCount();
    }

    public void recycle() {
        pool.put(bitmap);
    }
}
