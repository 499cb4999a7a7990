/*
 * Holds the thumbnail, badge, progress bar and card views of one RecyclerView item; the
 * constructor only passes the view on, leaving these fields null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder2 extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public ImageView badge;
    public ProgressBar progressBar;
    public CardView cardView;

    public CardViewHolder2(View view) {
        super(view);
    }
}
