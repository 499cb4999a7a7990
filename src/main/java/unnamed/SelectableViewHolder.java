package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One shape of the horizontal shape list: the shape image is tinted and its border swapped to
 * show which shape is selected.
 */
public final class SelectableViewHolder extends RecyclerView.ViewHolder {
    public final HorizontalShapeAdapter adapter;
    public final ImageView shapeImage;
    public final View borderView;
    public final View proBadge;
    public final ProgressBar progressView;
    // The same views under the names the scroll listener uses.
    public final ImageView imageView;
    public final View container;

    public SelectableViewHolder(HorizontalShapeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.shapeImage = (ImageView) view.findViewById(StickerIds.stickerThumb);
        this.borderView = view.findViewById(StickerIds.mainCardView);
        this.proBadge = view.findViewById(StickerIds.ic_pro_tag);
        this.progressView = (ProgressBar) view.findViewById(StickerIds.progressBar);
        this.imageView = this.shapeImage;
        this.container = this.borderView;
    }
}
