package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;

/**
 * Small pool of mutable bitmaps that decoders and transformations hand back for reuse; get gives
 * a pooled bitmap of the same size and config, or a new one.
 */
public class BitmapSink {
    public final ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public int maxCount = 8;

    public synchronized void put(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled() || !bitmap.isMutable()) {
            return;
        }
        if (bitmaps.size() >= maxCount) {
            bitmaps.remove(0).recycle();
        }
        bitmaps.add(bitmap);
    }

    public synchronized Bitmap get(int width, int height, Bitmap.Config config) {
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            if (bitmap.getWidth() == width && bitmap.getHeight() == height && bitmap.getConfig() == config) {
                bitmaps.remove(i);
                bitmap.eraseColor(Color.TRANSPARENT);
                return bitmap;
            }
        }
        return Bitmap.createBitmap(width, height, config);
    }
}
