package unnamed;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Image load result for a list cell; kind 29 is a cell of the compressor's photo picker, whose
 * spinner is hidden once the thumbnail has loaded or failed.
 */
public final class LoadCallback implements ImageLoadListener {
    public final Object target;
    public final int kind;

    public LoadCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onBitmapLoaded(BitmapSink imageView, Bitmap bitmap) {
        loadEnded();
    }

    @Override
    public void onFailed() {
        loadEnded();
    }

    private void loadEnded() {
        if (kind == 29) {
            ImageCompressViewHolder holder = (ImageCompressViewHolder) target;
            if (holder.progressBar != null) {
                holder.progressBar.setVisibility(View.GONE);
            }
        }
    }
}
