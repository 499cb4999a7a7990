/*
 * Image-load callback bound to one view holder, with mode choosing between two behaviours. On
 * success, mode 0 treats the resource as a Drawable and only hides the progress bar. Any other
 * mode treats it as a Bitmap, hides the bar and shows the bitmap on the front card. On failure,
 * both modes hide the bar.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.Objects;

public final class ImageLoadListener2 implements ImageLoadCallback9 {

    public final int mode;

    public final ItemViewHolder3 holder;

    public ImageLoadListener2(ItemViewHolder3 holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final boolean matches(Object resource) {
        switch (this.mode) {
            case 0:
                // The mode must match the resource type: a Bitmap reaching mode 0, or a Drawable
                // reaching another mode, fails the cast.
                Drawable drawable = (Drawable) resource;
                this.holder.progressBar.setVisibility(View.GONE);
                return false;
            default:
                Bitmap bitmap = (Bitmap) resource;
                ItemViewHolder3 itemViewHolder3 = this.holder;
                itemViewHolder3.progressBar.setVisibility(View.GONE);
                itemViewHolder3.frontCard.setImageBitmap(bitmap);
                return false;
        }
    }

    @Override
    public final void consume(ImageRequest2 request) {
        switch (this.mode) {
            case 0:
                this.holder.progressBar.setVisibility(View.GONE);
                return;
            default:
                if (request != null && request.getCauses() != null) {
                    Objects.toString(request.getCauses());
                }
                this.holder.progressBar.setVisibility(View.GONE);
                return;
        }
    }
}
