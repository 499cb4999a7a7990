package unnamed;

/**
 * Posted work of BackgroundListFragment; kind picks it:
 * 0 - ends the tap guard, so the next tap on an image is taken;
 * 1 - ends the list in the retry row (-11) after a failed page, as LoadMoreTask2 does;
 * 2 - adds the loading row (a null item) at the end while the next page loads;
 * 3 - removes that loading row when no page is loaded.
 */
public final class BackgroundListRunnable implements Runnable {
    public final BackgroundListFragment fragment;
    public final int kind;

    public BackgroundListRunnable(BackgroundListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        BackgroundListFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                fragment.isProcessing = false;
                return;
            case 1:
                new LoadMoreTask2(fragment, 1).run();
                return;
            case 2:
                if (fragment.items.isEmpty() || fragment.items.get(fragment.items.size() - 1) != null) {
                    fragment.items.add(null);
                    if (fragment.adapter != null) fragment.adapter.notifyItemInserted(fragment.items.size() - 1);
                }
                return;
            default:
                if (!fragment.items.isEmpty() && fragment.items.get(fragment.items.size() - 1) == null) {
                    fragment.items.remove(fragment.items.size() - 1);
                    if (fragment.adapter != null) fragment.adapter.notifyItemRemoved(fragment.items.size());
                }
        }
    }
}
