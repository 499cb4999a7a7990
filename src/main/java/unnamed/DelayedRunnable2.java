package unnamed;

import com.ui.activity.HomeFeaturedSearchActivity;

/**
 * Runnable posted by the template search screen to change its result and tag lists after the
 * current layout pass, and by the drawing editor to clear its dialog guard. The kind picks the
 * change: 0 ends a search, 1/2 add the "load more" row (id -11) to the images/tags after a failed
 * refresh, 3/5 add the loading row (null) to the images/tags, 4/6 remove it again, 25 lets the
 * drawing editor open its exit or reset dialog again.
 */
public final class DelayedRunnable2 implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedRunnable2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 25) {
            ((DrawingEditorFragment) this.target).exitPending = false;
            return;
        }
        HomeFeaturedSearchActivity activity = (HomeFeaturedSearchActivity) this.target;
        try {
            switch (this.kind) {
                case 0:
                    activity.isSearching = false;
                    return;
                case 1: {
                    // Added once: not after a loading row, nor after another marker.
                    java.util.ArrayList<IconItem2> items = activity.imageItems;
                    if (items.size() > 0) {
                        IconItem2 last = items.get(items.size() - 1);
                        if (last == null || (last.getJsonId() != null && last.getJsonId() == -11)) {
                            return;
                        }
                    }
                    items.add(new IconItem2(-11));
                    activity.imageAdapter.notifyItemInserted(items.size() - 1);
                    return;
                }
                case 2: {
                    java.util.ArrayList<TagItem2> items = activity.tagItems;
                    if (items.size() > 0) {
                        TagItem2 last = items.get(items.size() - 1);
                        if (last == null || (last.getId() != null && last.getId() == -11)) {
                            return;
                        }
                    }
                    items.add(new TagItem2(-11));
                    activity.tagAdapter.notifyItemInserted(items.size() - 1);
                    return;
                }
                case 3:
                    activity.imageItems.add(null);
                    activity.imageAdapter.notifyItemInserted(activity.imageItems.size() - 1);
                    return;
                case 4:
                    // The last row is the loading row that kind 3 added.
                    activity.imageItems.remove(activity.imageItems.size() - 1);
                    activity.imageAdapter.notifyItemRemoved(activity.imageItems.size());
                    return;
                case 5:
                    activity.tagItems.add(null);
                    activity.tagAdapter.notifyItemInserted(activity.tagItems.size() - 1);
                    return;
                case 6:
                    activity.tagItems.remove(activity.tagItems.size() - 1);
                    activity.tagAdapter.notifyItemRemoved(activity.tagItems.size());
                    return;
                default:
                    return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
