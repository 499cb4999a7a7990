/*
 * Runnable that edits a BackgroundListFragment's items list and tells its adapter, with mode
 * picking the edit. Mode 0 clears isProcessing, mode 1 appends a marker item whose image id is
 * -11, mode 2 appends a null placeholder, and any other mode removes the last item. In all modes
 * except 0, failures are printed, not thrown.
 */
package unnamed;

import java.util.ArrayList;

public final class LoadMoreTask2 implements Runnable {

    public final int mode;

    public final BackgroundListFragment adapter;

    public LoadMoreTask2(BackgroundListFragment adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        switch(this.mode){
            case 0:
                this.adapter.isProcessing = false;
                break;
            case 1:
                BackgroundListFragment adapter = this.adapter;

                try {
                    // Appends an item with id -11 unless the list already ends with a null or such an item
                    if (adapter.items.size() != 0) {
                        ArrayList list = adapter.items;
                        if (list.get(list.size() - 1) == null) {
                            return;
                        }
                        ArrayList lastList = adapter.items;
                        // Assumes a non-null last item is a StickerItem2 with a non-null id;
                        // otherwise the exception is caught below and nothing is added.
                        if (((StickerItem2) lastList.get(lastList.size() - 1)).getImgId().intValue() == -11) {
                            return;
                        }
                    }

                    adapter.items.add(new StickerItem2(Integer.valueOf(-11)));
                    adapter.adapter.notifyItemInserted(adapter.items.size() - 1);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                adapter = this.adapter;

                try {
                    if (adapter.items != null) {
                        // A null entry is what mode 1 treats as a trailing placeholder.
                        adapter.items.add(null);
                        adapter.adapter.notifyItemInserted(adapter.items.size() - 1);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            default:
                adapter = this.adapter;

                try {
                    if (adapter.items != null) {
                        // On an empty list remove(-1) throws and is caught. Notifying at the new
                        // size hits the removed index: with 5 items, index 4 is removed and the
                        // size becomes 4.
                        adapter.items.remove(adapter.items.size() - 1);
                        adapter.adapter.notifyItemRemoved(adapter.items.size());
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
        }

    }
}
