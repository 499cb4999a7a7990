/*
 * Runnable that edits the fragment's shared items list and tells its adapter which position
 * changed, choosing the edit by mode: 0 appends a null placeholder, 1 removes the last item, and
 * any other value appends a ListItem2 marker with id -11. Every failure is caught and printed, so
 * run never throws.
 */
package unnamed;

import java.util.ArrayList;

public final class PagingItemUpdater implements Runnable {
    public final int mode;
    public final LearnToolsFragment fragment;
    public PagingItemUpdater(final LearnToolsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The mode is fixed at construction, so each instance always performs the same single
        // edit.
        switch (this.mode) {
            case 0:
                try {
                    this.fragment.items.add(null);
                    androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.fragment.adapter;
                    if (adapter != null) {
                        // The position is the new last index: with 3 items before, the null lands
                        // at index 3 and size - 1 is 3.
                        adapter.notifyItemInserted(this.fragment.items.size() - 1);
                        return;
                    }
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                try {
                    ArrayList list = this.fragment.items;
                    // Removes whatever item is last, not only a null placeholder; on an empty list
                    // the removal throws and the catch prints it, so the adapter is not notified.
                    list.remove(list.size() - 1);
                    androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.fragment.adapter;
                    if (adapter != null) {
                        // After removal the size equals the removed item's index: 5 items drop to
                        // 4, and position 4 is reported.
                        adapter.notifyItemRemoved(this.fragment.items.size());
                    }
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    // append the -11 marker item unless the list already ends with a placeholder or marker
                    if (this.fragment.items.size() == 0 || this.fragment.items.get(this.fragment.items.size() - 1) != null) {
                        // Only reached when the last item is non-null, so it is cast to read its
                        // blog id; an empty list skips this check and appends directly.
                        if (this.fragment.items.size() == 0 || ((ListItem2) this.fragment.items.get(this.fragment.items.size() - 1)).getBlogId().intValue() != -11) {
                            this.fragment.items.add(new ListItem2(Integer.valueOf(-11)));
                            this.fragment.adapter.notifyItemInserted(this.fragment.items.size() - 1);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
