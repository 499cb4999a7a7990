/*
 * Image load callback for one ListItemViewHolder, with behaviour chosen by kind. Success and
 * failure both hide the row's loading view. On success, kind 0 treats the resource as a Drawable
 * and leaves the thumbnail alone, while any other kind casts it to a Bitmap and shows it in the
 * thumbnail view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.Objects;

public final class ImageLoadCallback2 implements ImageLoadCallback9 {
    public final int kind;
    public final ListItemViewHolder target;

    public ImageLoadCallback2(ListItemViewHolder listItemViewHolder, int i) {
        this.kind = i;
        this.target = listItemViewHolder;
    }

    @Override
    public final boolean matches(Object resource) {
        switch (this.kind) {
            case 0:
                // The resource must match the kind's type, or the cast throws ClassCastException.
                Drawable drawable = (Drawable) resource;
                this.target.loadingView.setVisibility(View.GONE);
                // Both branches of matches return false.
                return false;
            default:
                Bitmap bitmap = (Bitmap) resource;
                ListItemViewHolder listItemViewHolder = this.target;
                listItemViewHolder.loadingView.setVisibility(View.GONE);
                listItemViewHolder.thumbnailView.setImageBitmap(bitmap);
                return false;
        }
    }

    @Override
    public final void consume(ImageRequest2 request) {
        ListItemViewHolder listItemViewHolder = this.target;
        switch (this.kind) {
            case 0:
                listItemViewHolder.loadingView.setVisibility(View.GONE);
                return;
            default:
                if (!(request == null || request.getCauses() == null)) {
                    Objects.toString(request.getCauses());
                }
                listItemViewHolder.loadingView.setVisibility(View.GONE);
                return;
        }
    }
}
