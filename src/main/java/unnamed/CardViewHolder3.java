/*
 * Holds the card, container and two image views for one RecyclerView item; the constructor only
 * hands the item's root view to the base holder, and the fields stay null until other code assigns
 * them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder3 extends RecyclerView.ViewHolder {
    public CardView cardView;
    public RelativeLayout container;
    public ImageView icon;
    public ImageView thumbnail;

    public CardViewHolder3(View view) {
        super(view);
    }
}
