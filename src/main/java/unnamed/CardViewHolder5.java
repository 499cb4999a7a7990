/*
 * Holds view references for one RecyclerView row; the constructor only hands itemView to the base
 * class, so the four fields stay null until a caller assigns them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

public final class CardViewHolder5 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public CardView cardView;
    public RelativeLayout relativeLayout;
    public ImageView imageView;
    public ImageView secondaryImageView;

    public CardViewHolder5(View itemView) {
        super(itemView);
    }
}
