/*
 * RecyclerView holder exposing a card, two images and a layout container. The constructor only
 * stores the item view, so these four fields stay null until a caller assigns them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder6 extends RecyclerView.ViewHolder {
    public CardView cardView;
    public ImageView leftImage;
    public ImageView rightImage;
    public RelativeLayout container;

    public CardViewHolder6(View view) {
        super(view);
    }
}
