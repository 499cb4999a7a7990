package unnamed;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Load callback of a card row in the template search results (kind 13): shows the loaded sample
 * and hides the row's spinner, also when the load fails.
 */
public final class ImageRequestCallback implements ImageLoadListener {
    public final IconViewHolder holder;
    public final int kind;

    public ImageRequestCallback(IconViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onBitmapLoaded(BitmapSink imageView, Bitmap bitmap) {
        if (holder.imageView != null && bitmap != null) {
            holder.imageView.setImageBitmap(bitmap);
        }
        holder.progressView.setVisibility(View.GONE);
    }

    @Override
    public final void onFailed() {
        holder.progressView.setVisibility(View.GONE);
    }
}
