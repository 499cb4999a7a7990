/*
 * RecyclerView view holder that keeps the adapter that created it and looks up four item views
 * once, at construction.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import com.nra.productmarketingmaker.R;
import com.ui.view.MyCardViewNew;

public final class ItemViewHolder3 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ProgressBar progressBar;
    public final ImageView frontCard;
    public final CardView cardView;
    public final MyCardViewNew hostFront;
    public final MultiTypeAdapter adapter;

    public ItemViewHolder3(MultiTypeAdapter list, View v) {
        super(v);
        this.adapter = list;
        // findViewById returns null for an id missing from the inflated layout, so any of these
        // fields can be null.
        this.progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        this.frontCard = (ImageView) v.findViewById(R.id.frontCard);
        this.cardView = (CardView) v.findViewById(R.id.card_view);
        this.hostFront = (MyCardViewNew) v.findViewById(R.id.layoutFHostFront);
    }
}
