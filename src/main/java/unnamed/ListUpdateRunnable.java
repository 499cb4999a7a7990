/*
 * Deferred change to a StockImageListFragment's images list and adapter, chosen by mode. Mode 0
 * appends a marker item with id -11, mode 1 appends a null entry, mode 2 removes the last entry,
 * and any other mode clears hasInitialLoad. List changes notify the adapter of the single inserted
 * or removed position, and any exception is printed and swallowed.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ListUpdateRunnable implements Runnable {
    public final int mode;
    public final StockImageListFragment owner;

    public ListUpdateRunnable(StockImageListFragment stockImageListFragment, int mode) {
        this.mode = mode;
        this.owner = stockImageListFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                StockImageListFragment stockImageListFragment = this.owner;
                try {
                    ArrayList arrayList = stockImageListFragment.images;
                    // Appends only when the list is empty or its last item is not already the -11
                    // marker, so repeated runs add a single marker. The cast assumes the last item
                    // is a PixabayUser.
                    if (arrayList != null && (arrayList.size() == 0 || ((PixabayUser) stockImageListFragment.images.get(stockImageListFragment.images.size() - 1)).getId().intValue() != -11)) {
                        stockImageListFragment.images.add(new PixabayUser(-11));
                        RecyclerView.Adapter gVar = stockImageListFragment.imageAdapter;
                        if (gVar != null) {
                            gVar.notifyItemInserted(stockImageListFragment.images.size() - 1);
                        }
                    }
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case 1:
                StockImageListFragment stockImageListFragment2 = this.owner;
                try {
                    // No null check on the list here; a null list throws and is caught below.
                    stockImageListFragment2.images.add((Object) null);
                    RecyclerView.Adapter imageAdapter = stockImageListFragment2.imageAdapter;
                    if (imageAdapter != null) {
                        imageAdapter.notifyItemInserted(stockImageListFragment2.images.size() - 1);
                        return;
                    }
                    return;
                } catch (Throwable th2) {
                    th2.printStackTrace();
                    return;
                }
            case 2:
                StockImageListFragment stockImageListFragment3 = this.owner;
                try {
                    ArrayList images = stockImageListFragment3.images;
                    if (images != null && images.size() > 0) {
                        ArrayList arrayList3 = stockImageListFragment3.images;
                        // After removal, the old last index equals the new size: with 5 items,
                        // index 4 is removed and 4 is reported.
                        arrayList3.remove(arrayList3.size() - 1);
                        RecyclerView.Adapter imageAdapter = stockImageListFragment3.imageAdapter;
                        if (imageAdapter != null) {
                            imageAdapter.notifyItemRemoved(stockImageListFragment3.images.size());
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Throwable th3) {
                    th3.printStackTrace();
                    return;
                }
            default:
                // Touches only the flag, not the list or the adapter.
                this.owner.hasInitialLoad = false;
                return;
        }
    }
}
