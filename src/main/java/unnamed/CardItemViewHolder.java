/*
 * Holds the card, image and top and bottom layout views of one grid item; the constructor only
 * passes the item view up, so the four view fields stay null until a binder assigns them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Class Info : view holder
 */
public final class CardItemViewHolder extends RecyclerView.ViewHolder {

    public CardView cardView;
    public ImageView image;
    public RelativeLayout topLayout, bottomLayout;


    public CardItemViewHolder(View itemView) {
        super(itemView);
    }
}
