package unnamed;

import android.widget.ProgressBar;

/**
 * Load callback of the pager pages (marketing cards 0 and 2, previews 3 to 5): the page's spinner
 * goes away once the image loaded or failed.
 */
public final class ImageLoadCallback10 implements ImageLoadCallback9 {
    public final ProgressBar progressBar;
    public final int kind;

    public ImageLoadCallback10(ProgressBar progressBar, int kind) {
        this.progressBar = progressBar;
        this.kind = kind;
    }

    @Override
    public final boolean matches(Object resource) {
        ImageLoadCallback3.hide(progressBar);
        // false lets the loader put the image into its view.
        return false;
    }

    @Override
    public final void consume(ImageRequest2 failedRequest) {
        ImageLoadCallback3.hide(progressBar);
    }
}
