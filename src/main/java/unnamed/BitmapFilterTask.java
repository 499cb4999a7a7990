/*
 * Runnable that applies the fragment's selected filter to its background bitmap with argument 50.
 * It stores the result both in the fragment and on that filter item, and prints any failure
 * instead of throwing.
 */
package unnamed;

public final class BitmapFilterTask implements ScrollStateListener, Runnable {
    public final EditorFragment fragment;

    @Override
    public final void run() {
        try {
            this.fragment.bitmapFour = this.fragment.customFilterManager.applyFilter((FilterResponse.FilterItem) this.fragment.filterList.get(this.fragment.filterIndex), this.fragment.backgroundBitmap, 50);
            ((FilterResponse.FilterItem) this.fragment.filterList.get(this.fragment.filterIndex)).setFilterBitmap(this.fragment.bitmapFour);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public BitmapFilterTask(EditorFragment fragment) {
        this.fragment = fragment;
    }
}
