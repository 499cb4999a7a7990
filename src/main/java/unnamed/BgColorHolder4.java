/*
 * Same three view fields as the other row holders; the adapter assigns them, since the constructor
 * sets none and they start null.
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
public final class BgColorHolder4 extends RecyclerView.ViewHolder {
    public CardView cardView;
    public RelativeLayout container;
    public ImageView imageView;

    public BgColorHolder4(View itemView) {
        super(itemView);
    }
}
