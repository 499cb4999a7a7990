package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * Recycler view holder; thumbnail is assigned by the caller after construction.
 */
public final class ThumbnailHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView thumbnail;

    public ThumbnailHolder(View view) {
        super(view);
    }
}
