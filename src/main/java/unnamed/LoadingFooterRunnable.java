/*
 * Appends one footer placeholder, a Product.Item with image id -11, to the fragment's item list
 * and notifies its adapter, unless the list is null or already ends in a null entry or a footer.
 */
package unnamed;

import java.util.ArrayList;

public final class LoadingFooterRunnable implements Runnable {
    public final ShapeListFragment fragment;

    public LoadingFooterRunnable(ShapeListFragment shapeListFragment) {
        this.fragment = shapeListFragment;
    }

    public final void run() {
        ShapeListFragment shapeListFragment = this.fragment;
        try {
            ArrayList arrayList = shapeListFragment.items;
            if (arrayList != null) {
                // An item with id -11 is the footer placeholder; add it only once.
                if (arrayList.size() != 0) {
                    if (arrayList.get(arrayList.size() - 1) == null || ((Product.Item) shapeListFragment.items.get(shapeListFragment.items.size() - 1)).getImgId().intValue() == -11) {
                        return;
                    }
                }
                shapeListFragment.items.add(new Product.Item(-11));
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = shapeListFragment.adapter;
                if (adapter != null) {
                    // The new item is last, so its position is size minus one.
                    adapter.notifyItemInserted(shapeListFragment.items.size() - 1);
                }
            }
        } catch (Throwable th) {
            // Any exception while checking or adding is printed and swallowed, so the runnable
            // never throws.
            th.printStackTrace();
        }
    }
}
