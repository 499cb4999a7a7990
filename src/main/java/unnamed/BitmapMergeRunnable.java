/*
 * Works as a View.post relay: mode 0 queues a copy of itself with mode 1 on the secondary image
 * view, and any non-zero mode does the blend when it runs on the UI thread. The blended pixels are
 * drawn into the primary capture itself rather than a new bitmap, and if either capture is null
 * nothing is shown.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

// Blends the secondary image onto the primary one and shows the result in the third image view
public final class BitmapMergeRunnable implements Runnable {
    public final int mode;
    public final CollageGridAdapter helper;
    public final ImageItemViewHolder2 holder;

    public BitmapMergeRunnable(CollageGridAdapter helper, ImageItemViewHolder2 holder, int mode) {
        this.mode = mode;
        this.helper = helper;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Posting defers the capture until the UI thread reaches this message, after work
                // already queued there.
                holder.secondaryImage.post(new BitmapMergeRunnable(helper, holder, 1));
                break;
            default:
                Bitmap primBmp = CollageGridAdapter.captureBitmap(holder.primaryImage);
                Bitmap secBmp = CollageGridAdapter.captureBitmap(holder.secondaryImage);

                if (primBmp != null && secBmp != null) {
                    // Canvas needs a mutable bitmap, so captureBitmap must return one or this
                    // constructor throws IllegalStateException.
                    final Canvas canvas = new Canvas(primBmp);
                    final Paint paint = new Paint();

                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
                    canvas.drawBitmap(secBmp, 0, 0, paint);

                    holder.tertiaryImage.setImageBitmap(primBmp);
                }
                break;
        }
    }
}
