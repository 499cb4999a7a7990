/*
 * Plain RecyclerView view holder that only keeps the item view it is given.
 */
package unnamed;

import android.view.View;

public final class AdViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;

    public AdViewHolder2(final View itemView) {
        super(itemView);
    }
}
