/*
 * A ViewHolder with no fields of its own, for rows that need only their item view.
 */
package unnamed;

import android.view.View;

public final class PlaceholderViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public PlaceholderViewHolder2(View itemView) {
        super(itemView);
    }
}
