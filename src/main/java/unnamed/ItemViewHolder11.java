/*
 * RecyclerView view holder with public slots for a container, card, image, progress bar and title;
 * the constructor only passes the item view up, so these stay null until other code assigns them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder11 extends RecyclerView.ViewHolder {
   public RelativeLayout container;
   public CardView cardView;
   public ImageView image;
   public ProgressBar progressBar;
   public TextView title;

   public ItemViewHolder11(View view) {
      super(view);
   }
}
