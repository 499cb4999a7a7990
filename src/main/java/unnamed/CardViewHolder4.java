package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/** View holder for a card with an image, a badge and a loading indicator. */
public final class CardViewHolder4 extends RecyclerView.ViewHolder {

  /**
   * These fields are never set in the constructor; the adapter must assign them before binding.
   */
  public ProgressBar progressBar;
  public CardView cardView;
  public ImageView image,badge;

  public CardViewHolder4(View itemView) {
    super(itemView);
  }

}
