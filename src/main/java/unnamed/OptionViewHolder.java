package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/**
 * Holds views for one option tile; fields are assigned by the adapter, not here.
 */
public final class OptionViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public ImageView lockIcon;
    public ImageView checkIcon;
    public CardView cardView;

    public OptionViewHolder(final View view) {
        super(view);
    }
}
