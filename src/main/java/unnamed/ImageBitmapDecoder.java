/*
 * Glide ResourceDecoder with two modes fixed by the constructor. The no-arg form (used 0) decodes
 * an ImageDecoder.Source with a TargetSizeHeaderListener given the requested size, then wraps the
 * bitmap with its own DeleteIconEvent pool. The pool form (used 1) takes the bitmap a BitmapHolder
 * already holds and wraps it through PooledBitmapResource.wrap. canDecode returns true in both
 * modes.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;

public final class ImageBitmapDecoder implements ResourceDecoder {
    public final int used;

    @Override
    public final boolean canDecode(Object source, Options options) {
        switch (this.used) {
            case 0:
                ObjectChecks.check(source);
                return true;
            default: {
                // The cast throws ClassCastException for a source that is not a BitmapHolder;
                // otherwise the answer is true.
                BitmapHolder holder = (BitmapHolder) source;
                return true;
            }
        }
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        switch (this.used) {
            case 0:
                return this.decodeSource((ImageDecoder.Source) source, width, height, options);
            default: {
                Bitmap bitmap = ((BitmapHolder) source).getBitmap();
                return PooledBitmapResource.wrap(this.pool, bitmap);
            }
        }
    }

    public PooledBitmapResource decodeSource(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        Bitmap bitmap = ImageDecoder.decodeBitmap(source, new TargetSizeHeaderListener(width, height, options));
        // The message is built only when verbose logging is on for this tag, e.g. "Decoded
        // [800x600] for [400x300]".
        if (Log.isLoggable("BitmapImageDecoder", Log.VERBOSE)) {
            StringBuilder message = new StringBuilder();
            message.append("Decoded [");
            message.append(bitmap.getWidth());
            message.append("x");
            message.append(bitmap.getHeight());
            message.append("] for [");
            message.append(width);
            message.append("x");
            message.append(height);
            message.append("]");
            Log.v("BitmapImageDecoder", message.toString());
        }

        // The cast holds for the pool set by the no-arg constructor, which is the mode decode
        // routes here.
        return new PooledBitmapResource((DeleteIconEvent) this.pool, bitmap);
    }

    public final BitmapSink pool;

    public ImageBitmapDecoder() {
        this.used = 0;
        this.pool = new DeleteIconEvent(4, false);
    }

    public ImageBitmapDecoder(BitmapSink pool) {
        this.used = 1;
        this.pool = pool;
    }
}
