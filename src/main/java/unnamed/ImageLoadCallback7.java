/*
 * Image-load callback that hides a progress bar and an image view when consume is called, and
 * hides the bar and shows the image when matches receives the loaded Drawable. kind only records
 * which constructor built it, and the two kinds differ only in the order of the visibility calls.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

public final class ImageLoadCallback7 implements ImageLoadCallback9 {
    public final int kind;
    public final ProgressBar progressBar;
    public final ImageView imageView;

    /**
     * The two constructors differ only in parameter order, and that order alone decides kind.
     */
    public ImageLoadCallback7(ProgressBar progressBar, ImageView imageView) {
        this.kind = 0;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    public ImageLoadCallback7(ImageView imageView, ProgressBar progressBar) {
        this.kind = 1;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    public void consume(ImageRequest2 request) {
        switch (this.kind) {
            default: {
                this.imageView.setVisibility(View.GONE);
                this.progressBar.setVisibility(View.GONE);
                return;
            }
            case 0:
        }
        this.progressBar.setVisibility(View.GONE);
        this.imageView.setVisibility(View.GONE);
    }

    /**
     * Always returns false. The cast throws ClassCastException for any non-null argument that is
     * not a Drawable.
     */
    public boolean matches(Object object) {
        switch (this.kind) {
            default: {
                object = (Drawable)object;
                this.progressBar.setVisibility(View.GONE);
                this.imageView.setVisibility(View.VISIBLE);
                return false;
            }
            case 0:
        }
        object = (Drawable)object;
        this.progressBar.setVisibility(View.GONE);
        this.imageView.setVisibility(View.VISIBLE);
        return false;
    }
}
