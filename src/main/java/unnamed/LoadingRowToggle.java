/*
 * Adds or removes a trailing placeholder row in ShapeListFragment's list as posted work. Mode 0
 * appends a null item and notifies the insert; any other mode removes the last item and notifies
 * the removal. Both do nothing when the list or adapter is missing, and they print any error
 * instead of throwing.
 */
package unnamed;

import java.util.ArrayList;

public final class LoadingRowToggle implements Runnable {
    public final int mode;
    public final ShapeListFragment adapterHost;

    public LoadingRowToggle(ShapeListFragment shapeListFragment, int i) {
        this.mode = i;
        this.adapterHost = shapeListFragment;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ShapeListFragment shapeListFragment = this.adapterHost;
        switch (i) {
            case 0:
                try {
                    ArrayList arrayList = shapeListFragment.items;
                    if (!(arrayList == null || shapeListFragment.adapter == null)) {
                        // The insert position is the new last index: a list that grows to 6 items
                        // reports position 5.
                        arrayList.add((Object) null);
                        shapeListFragment.adapter.notifyItemInserted(shapeListFragment.items.size() - 1);
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            default:
                try {
                    ArrayList items = shapeListFragment.items;
                    if (items != null && shapeListFragment.adapter != null) {
                        // Removes whatever item is last; after removal the new size equals the old
                        // index, so 6 items become 5 and position 5 is reported. On an empty list,
                        // remove(-1) throws and is caught below.
                        items.remove(items.size() - 1);
                        shapeListFragment.adapter.notifyItemRemoved(shapeListFragment.items.size());
                        return;
                    }
                    return;
                } catch (Throwable th2) {
                    th2.printStackTrace();
                    return;
                }
        }
    }
}
