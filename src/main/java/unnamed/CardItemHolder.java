package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of ClickDispatcher, DesignItemAdapter; the adapter fills its views.
 */
public final class CardItemHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public RelativeLayout container;
    public ImageView thumbnail;

    public CardItemHolder(View itemView) {
        super(itemView);
    }
}
