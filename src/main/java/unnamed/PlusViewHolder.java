package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the "add gradient" tile of the gradient list, with its no-gradient button and pro label;
 * the adapter fills the fields after construction.
 */
public final class PlusViewHolder extends RecyclerView.ViewHolder {
    public ImageView btnBlendNone;
    public CardView cardPlus;
    public RelativeLayout transBorderLayout;
    public ImageView proLabel;

    public PlusViewHolder(View itemView) {
        super(itemView);
    }
}
