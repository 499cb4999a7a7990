/*
 * Hides the cell's progress bar on either load outcome. The bitmap and target passed to
 * onBitmapLoaded are not used here.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Ends the pattern cell's progress bar once its thumbnail has loaded or failed.
 */
public final class PatternImageCallback implements ImageLoadListener {
    public final ColorPatternViewHolder viewHolder;

    public PatternImageCallback(ColorPatternViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onBitmapLoaded(BitmapSink imageView, Bitmap bitmap) {
        hideProgress();
    }

    @Override
    public void onFailed() {
        hideProgress();
    }

    private void hideProgress() {
        // A holder whose progress bar is null is skipped instead of throwing.
        if (viewHolder.progressBar != null) {
            viewHolder.progressBar.setVisibility(View.GONE);
        }
    }
}
