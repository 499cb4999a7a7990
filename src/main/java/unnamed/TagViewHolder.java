/*
 * Caches the views of one list item for StockImageAdapter. The menu button, progress bar,
 * thumbnail and card are looked up once by id when the holder is created, so binding can reuse
 * them. The owning adapter is also kept.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class TagViewHolder extends RecyclerView.ViewHolder {
    public final ImageView menuButton;
    public final ProgressBar progressBar;
    public final StockImageAdapter owner;
    public final CardView tagCard;
    public final ImageView stickerThumb;

    public TagViewHolder(StockImageAdapter stockImageAdapter, View view) {
        super(view);
        this.owner = stockImageAdapter;
        // findViewById returns null when the item layout lacks that id, and the null is stored as
        // it is.
        this.menuButton = (ImageView) view.findViewById(R.id.btnMenu);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        this.stickerThumb = (ImageView) view.findViewById(R.id.stickerThumb);
        this.tagCard = (CardView) view.findViewById(R.id.tagItem);
    }
}
