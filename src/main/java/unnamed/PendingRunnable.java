package unnamed;

import java.util.ArrayList;

/**
 * Posted updates of the pattern list; kind picks the change.
 */
public final class PendingRunnable implements Runnable {
    public final PatternListFragment fragment;
    public final int kind;

    public PendingRunnable(PatternListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PatternListFragment patternListFragment = this.fragment;
        ArrayList items = patternListFragment.items;
        try {
            switch (kind) {
                // Kind 0 removes the last row again.
                case 0:
                    if (items.size() > 0 && patternListFragment.adapter != null) {
                        items.remove(items.size() - 1);
                        patternListFragment.adapter.notifyItemRemoved(items.size());
                    }
                    return;
                // Kind 1 appends the -11 end row after the last page, unless the list already ends
                // with a progress row or an end row.
                case 1:
                    if (patternListFragment.adapter == null) {
                        return;
                    }
                    if (items.size() != 0) {
                        Object last = items.get(items.size() - 1);
                        if (last == null || (((StickerItem2) last).getImgId() != null && ((StickerItem2) last).getImgId().intValue() == -11)) {
                            return;
                        }
                    }
                    items.add(new StickerItem2(-11));
                    patternListFragment.adapter.notifyItemInserted(items.size() - 1);
                    return;
                // Kind 2 runs 500 ms after an item click and lets the next click through.
                case 2:
                    patternListFragment.loading = false;
                    return;
                // Kind 3 appends a null row, shown as the bottom progress row.
                default:
                    if (patternListFragment.adapter != null) {
                        items.add(null);
                        patternListFragment.adapter.notifyItemInserted(items.size() - 1);
                    }
                    return;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
