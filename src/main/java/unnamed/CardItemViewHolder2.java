/*
 * Holds references to a card row's image, container layout and CardView; the constructor leaves
 * them null for other code to assign.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CardItemViewHolder2 extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public RelativeLayout container;
    public CardView cardView;
    public CardItemViewHolder2(View view) {
        super(view);
    }
}
