/*
 * Holds the views of one background grid item, looked up once by ID from the item view so that
 * binding code can reuse them, along with the adapter that owns the item.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

public final class BackgroundViewHolder extends RecyclerView.ViewHolder {

  public  final ProgressBar progressBar;
  public  final ImageView proLabelImage;
  public  final ImageView frontCardImage;
  public  final CardView tagCard;
  public  final GridPagingState2 adapter;

  public BackgroundViewHolder(GridPagingState2 adapter, View itemView) {
    super(itemView);
    this.adapter = adapter;
    progressBar = itemView.findViewById(R.id.progressBar);
    frontCardImage = itemView.findViewById(R.id.frontCard);
    proLabelImage = itemView.findViewById(R.id.proLabel);
    // The tagItem view is cast to CardView, so a layout that uses a different view type for that
    // ID fails here with a ClassCastException.
    tagCard = (CardView) itemView.findViewById(R.id.tagItem);
  }
}
