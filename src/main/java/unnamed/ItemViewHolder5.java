/*
 * Plain RecyclerView holder that only keeps the given item view.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder5 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
	public ItemViewHolder5(View view) {
		super(view);
	}
}
