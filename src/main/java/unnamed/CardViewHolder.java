/*
 * Holds one RecyclerView row and looks up its CardView once in the constructor, so binding code
 * reads addImageCard directly.
 */
package unnamed;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final CardView addImageCard;

    public CardViewHolder(View view) {
        super(view);
        this.addImageCard = (CardView) view.findViewById(ViewIds6.iv_add_image);
    }
}
