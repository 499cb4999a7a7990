package unnamed;

import android.view.View;

/**
 * Plain view holder with no extra state.
 */
public final class ItemViewHolder2 extends androidx.recyclerview.widget.p {
    public ItemViewHolder2(final View view) {
        super(view);
    }
}
