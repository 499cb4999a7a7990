package unnamed;

/**
 * Posted tasks of the sample template list. Kind 1 ends the tap debounce; kind 2 appends the
 * loading row (a null item) while the next page loads; kind 3 takes that row away again when
 * there is no next page; kind 0 ends a failed page with the retry row (json id -11).
 */
public final class LoadRunnable implements Runnable {
    public final SampleImageListFragment fragment;
    public final int kind;

    public LoadRunnable(SampleImageListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SampleImageListFragment fragment = this.fragment;
        switch (kind) {
            case 1:
                fragment.isLoading = false;
                return;
            case 0:
                if (fragment.items.isEmpty() || fragment.items.get(fragment.items.size() - 1) != null) {
                    fragment.items.add(new IconItem2(-11));
                    if (fragment.adapter != null) {
                        fragment.adapter.notifyItemInserted(fragment.items.size() - 1);
                    }
                }
                return;
            case 2:
                if (fragment.items.isEmpty() || fragment.items.get(fragment.items.size() - 1) != null) {
                    fragment.items.add(null);
                    if (fragment.adapter != null) {
                        fragment.adapter.notifyItemInserted(fragment.items.size() - 1);
                    }
                }
                return;
            default:
                if (!fragment.items.isEmpty() && fragment.items.get(fragment.items.size() - 1) == null) {
                    fragment.items.remove(fragment.items.size() - 1);
                    if (fragment.adapter != null) {
                        fragment.adapter.notifyItemRemoved(fragment.items.size());
                    }
                }
        }
    }
}
