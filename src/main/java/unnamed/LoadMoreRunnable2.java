/*
 * Runnable that edits the items list of a LearnDesignFragment and tells its RecyclerView adapter
 * about the change, with action picking the edit: 0 appends a null entry, 1 removes the last
 * entry, and any other value appends a ListItem2 with blog id -11. Every branch catches any
 * Throwable and prints it, so a failed edit never escapes run.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class LoadMoreRunnable2 implements Runnable {
    public final int action;
    public final LearnDesignFragment fragment;

    public LoadMoreRunnable2(LearnDesignFragment learnDesignFragment, int i) {
        this.action = i;
        this.fragment = learnDesignFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LearnDesignFragment learnDesignFragment = this.fragment;
        switch (this.action) {
            case 0:
                try {
                    learnDesignFragment.items.add(null);
                    RecyclerView.Adapter adapter = learnDesignFragment.adapter;
                    if (adapter == null) return;
                    // The adapter notice is skipped when the adapter is null, but the list has
                    // already changed.
                    adapter.notifyItemInserted(learnDesignFragment.items.size() - 1);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                try {
                    ArrayList list = learnDesignFragment.items;
                    list.remove(list.size() - 1);
                    RecyclerView.Adapter adapter = learnDesignFragment.adapter;
                    if (adapter == null) return;
                    // Removing before notifying makes the new size equal the removed index: with 5
                    // items, index 4 goes and the notice reports 4. An empty list throws here, and
                    // the exception is only printed.
                    adapter.notifyItemRemoved(learnDesignFragment.items.size());
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    // An empty list always gets the -11 item. Otherwise it is appended only when
                    // the last entry is neither null nor already a -11 item, so repeated runs add
                    // at most one.
                    if (learnDesignFragment.items.size() != 0) {
                        ArrayList list = learnDesignFragment.items;
                        if (list.get(list.size() - 1) == null) {
                            return;
                        }
                        ArrayList lastList = learnDesignFragment.items;
                        if (((ListItem2) lastList.get(lastList.size() - 1)).getBlogId().intValue() == -11) {
                            return;
                        }
                    }
                    learnDesignFragment.items.add(new ListItem2(-11));
                    learnDesignFragment.adapter.notifyItemInserted(learnDesignFragment.items.size() - 1);
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
