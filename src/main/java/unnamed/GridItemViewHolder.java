/*
 * Holds front and back card, image and layout views for one grid item; the constructor only passes
 * the item view to RecyclerView.ViewHolder, so every field stays null until something assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class GridItemViewHolder extends RecyclerView.ViewHolder {
    public CardView cardFront;
    public CardView cardBack;

    public ImageView imageFront;
    public ImageView imageBack;

    public RelativeLayout layoutFront;
    public RelativeLayout layoutBack;

    public GridItemViewHolder(View view) {
        super(view);
    }
}
