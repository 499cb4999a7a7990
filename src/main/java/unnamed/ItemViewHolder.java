/*
 * Holds a card, container, image, progress bar and overlay image for one list row; the constructor
 * only hands the item view to ViewHolder, so these fields stay null until set elsewhere.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
   public CardView cardView;
   public RelativeLayout container;
   public ImageView imageView;
   public ProgressBar progressBar;
   public ImageView overlayImage;

   public ItemViewHolder(View itemView) {
      super(itemView);
   }
}
