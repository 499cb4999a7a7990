package unnamed;

import java.util.ArrayList;

/**
 * Posted list updates of the learning list; kind picks the change.
 */
public final class LearnToolsRunnable implements Runnable {
    public final LearnToolsFragment fragment;
    public final int kind;

    public LearnToolsRunnable(LearnToolsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        LearnToolsFragment learnToolsFragment = this.fragment;
        ArrayList items = learnToolsFragment.items;
        if (learnToolsFragment.adapter == null) {
            return;
        }
        try {
            switch (kind) {
                // Kind 0 appends a null row, shown as the bottom progress row.
                case 0:
                    items.add(null);
                    learnToolsFragment.adapter.notifyItemInserted(items.size() - 1);
                    return;
                // Kind 1 removes the last row again.
                case 1:
                    if (items.size() > 0) {
                        items.remove(items.size() - 1);
                        learnToolsFragment.adapter.notifyItemRemoved(items.size());
                    }
                    return;
                // Kind 2 appends the -11 end row after the last page, unless the list already ends
                // with a progress row or an end row.
                default:
                    if (items.size() != 0) {
                        Object last = items.get(items.size() - 1);
                        if (last == null || (((BlogItem) last).getBlogId() != null && ((BlogItem) last).getBlogId().intValue() == -11)) {
                            return;
                        }
                    }
                    items.add(new BlogItem(-11));
                    learnToolsFragment.adapter.notifyItemInserted(items.size() - 1);
                    return;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
