package unnamed;

import android.view.View;

/**
 * Plain view holder with no extra state.
 */
public final class ItemViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ItemViewHolder2(final View view) {
        super(view);
    }
}
