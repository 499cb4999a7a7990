/*
 * Holds one recycler row view without caching any child views.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder8 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ItemViewHolder8(View view) {
        super(view);
    }
}
