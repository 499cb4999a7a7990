package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A swiped row of the page drag helper while its swipe animation runs. */
public final class ItemHolder2 {
    public final RecyclerView.ViewHolder viewHolder;
    /** The row was removed from the list, so it is not reattached. */
    public boolean removed;
    /** Its animation has ended. */
    public boolean finished;

    public ItemHolder2(RecyclerView.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}
