package unnamed;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Load listener of a page sample in the page list. Kind 0: the loader fills the card itself;
 * kind 1: the bitmap comes here and is put on the card. Either way the spinner goes.
 */
public final class SampleImageLoadListener implements ImageLoadListener {
    public final PageViewHolder holder;
    public final int kind;

    public SampleImageLoadListener(PageViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onBitmapLoaded(BitmapSink sink, Bitmap bitmap) {
        if (kind == 1 && bitmap != null && holder.frontCard != null) {
            holder.frontCard.setImageBitmap(bitmap);
        }
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailed() {
        holder.progressBar.setVisibility(View.GONE);
    }
}
