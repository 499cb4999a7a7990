/*
 * Keeps one row's card, container and image for the adapter to bind; nothing is looked up here, so
 * all three stay null until the adapter assigns them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of DesignItemAdapter; the adapter fills its views.
 */
public final class BgColorHolder2 extends RecyclerView.ViewHolder {
    public CardView cardView;
    public RelativeLayout container;
    public ImageView imageView;

    public BgColorHolder2(View itemView) {
        super(itemView);
    }
}
