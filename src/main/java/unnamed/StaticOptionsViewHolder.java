/*
 * Holds the views of one TextStyleAdapter row: the pro labels, the canvas colour layout and a
 * colour card. The constructor looks up nothing, so these fields stay null until the adapter
 * assigns them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of TextStyleAdapter; the adapter fills its views.
 */
public final class StaticOptionsViewHolder extends RecyclerView.ViewHolder {
    public ImageView canvasProLabel;
    public RelativeLayout canvasColorLayout;
    public CardView colorCard;
    public ImageView proLabel;

    public StaticOptionsViewHolder(View itemView) {
        super(itemView);
    }
}
