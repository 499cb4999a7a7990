/*
 * Handles the end of an image load for an EraserFragment, with behaviour picked by mode. Mode 0
 * hides the fragment's progress bar on both success and failure. Any other mode calls
 * dismissProgress on success; on failure it calls processImage(false) first and dismissProgress
 * second.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class LoadSuccessCallback implements ImageLoadCallback9 {

    public final int mode;
    public final EraserFragment owner;

    public LoadSuccessCallback(EraserFragment eraserFragment, int i) {
        this.mode = i;
        this.owner = eraserFragment;
    }

    @Override
    public final boolean matches(Object resource) {
        int i = this.mode;
        EraserFragment eraserFragment= this.owner;
        switch (i) {
            case 0:


                // Mode 0 expects a Drawable and every other mode a Bitmap; the wrong type throws
                // ClassCastException before any view changes.
                Drawable drawable = (Drawable) resource;
                if (eraserFragment.progressBar != null) {
                        eraserFragment.progressBar.setVisibility(View.GONE);
                }

                return false;
            default:

                    Bitmap bitmap = (Bitmap) resource;
                   eraserFragment.dismissProgress();


                return false;
        }
    }

    @Override
    public final void consume(ImageRequest2 loadFailure) {

        int i = this.mode;
        EraserFragment eraserFragment= this.owner;
        switch (i) {
            case 0:



                // The null check lets this run safely when the progress bar is null.
                if (eraserFragment.progressBar != null) {
                    eraserFragment.progressBar.setVisibility(View.GONE);
                }



                break;
            default:
                eraserFragment.processImage(false);


                eraserFragment.dismissProgress();

                break;
        }
    }
}
