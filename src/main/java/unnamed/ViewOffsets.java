/*
 * Records the left and top position of a RecyclerView item's view within its parent; right and
 * bottom are read but not stored.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewOffsets {

    public int left;
    public int top;

    public final void capture(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        left = view.getLeft();
        top = view.getTop();
        view.getRight();
        view.getBottom();
    }
}
