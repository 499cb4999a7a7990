/*
 * Callback for image loads: on success it gets the bitmap and its sink, and on failure it gets
 * nothing.
 */
package unnamed;

import android.graphics.Bitmap;

public interface ImageLoadListener {
    void onBitmapLoaded(BitmapSink imageView, Bitmap bitmap);
    void onFailed();
}
