/*
 * Holds a RecyclerView row's card, badge, thumbnail and container views; the constructor only
 * passes the row view up, leaving all four fields null until assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CardItemViewHolder3 extends RecyclerView.ViewHolder {
	public CardView cardView;
	public ImageView badge;
	public ImageView thumbnail;
	public RelativeLayout container;

	public CardItemViewHolder3(final View itemView) {
		super(itemView);
	}
}
