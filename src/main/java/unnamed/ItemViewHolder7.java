package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder that holds references to a card, a container and an image view of an item layout.
 */
public final class ItemViewHolder7 extends RecyclerView.ViewHolder {

    /** Container of the item layout. */
    public RelativeLayout container;

    /** Card view of the item. */
    public CardView cardView;

    /** Image view of the item. */
    public ImageView imageView;

    /**
     * The fields are not bound here and stay null until assigned by the code that creates the
     * holder.
     */
    public ItemViewHolder7(View view) {
        super(view);
    }
}
