package unnamed;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Image-load listener whose kind picks the screen it reports to; target is that screen's object.
 * Kind 0: an in-house ad card hides its progress bar once the graphic loaded or failed.
 */
public final class ImageCallback implements ImageLoadListener {
    public final Object target;
    public final int kind;
    /** The editor page, when target is one; null otherwise. */
    public final StickerEditFragment fragment;

    public ImageCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
        this.fragment = target instanceof StickerEditFragment ? (StickerEditFragment) target : null;
    }

    @Override
    public final void onBitmapLoaded(BitmapSink imageView, Bitmap bitmap) {
        finish();
    }

    @Override
    public final void onFailed() {
        finish();
    }

    private void finish() {
        if (kind == 0) {
            AdViewHolder holder = (AdViewHolder) target;
            if (holder.progressBar != null) {
                holder.progressBar.setVisibility(View.GONE);
            }
        }
    }
}
