package unnamed;

import android.view.View;

/**
 * Load callback of a shape thumbnail in the shape grid (kind 20): once the thumbnail is in, or has
 * failed, the loading indicators go and the preview shows.
 */
public final class ThumbLoadListener implements ImageLoadCallback9 {
    public final StickerLoadingViewHolder holder;
    public final int kind;

    public ThumbLoadListener(StickerLoadingViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    private void finish() {
        if (holder.progressBar != null) {
            holder.progressBar.setVisibility(View.GONE);
        }
        if (holder.shimmerContainer != null) {
            holder.shimmerContainer.setVisibility(View.GONE);
        }
        if (holder.stickerPreview != null) {
            holder.stickerPreview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final boolean matches(Object resource) {
        finish();
        // false lets the loader put the image into the thumbnail view.
        return false;
    }

    @Override
    public final void consume(ImageRequest2 failedRequest) {
        finish();
    }
}
