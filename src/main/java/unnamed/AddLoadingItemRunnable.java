/*
 * Runnable that appends a placeholder item with image id -11 to the activity's item list and then
 * reports the new last row to the adapter, if one exists.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;

import java.util.ArrayList;

public final class AddLoadingItemRunnable implements Runnable {
    public final ObCShapeListActivity activity;

    public AddLoadingItemRunnable(ObCShapeListActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ObCShapeListActivity activity = this.activity;
        try {
            ArrayList arrayList = activity.items;
            if (arrayList != null) {
                // Append the -11 marker item unless the list already ends with null or a marker
                if (arrayList.size() != 0) {
                    ArrayList items = activity.items;
                    if (items.get(items.size() - 1) == null) {
                        return;
                    }
                    ArrayList arrayList3 = activity.items;
                    // The cast and intValue() assume the last item is a Product.Item with a
                    // non-null image id; otherwise this throws, the catch below prints it and
                    // nothing is added.
                    if (((Product.Item) arrayList3.get(arrayList3.size() - 1)).getImgId().intValue() == -11) {
                        return;
                    }
                }
                activity.items.add(new Product.Item(-11));
                RecyclerView.Adapter adapter = activity.adapter;
                if (adapter != null) {
                    // size()-1 is the index of the row just added, e.g. a list of 5 grows to 6 and
                    // position 5 is reported.
                    adapter.notifyItemInserted(activity.items.size() - 1);
                }
            }
        } catch (Throwable th) {
            // Any failure is printed and swallowed, so run() never throws to the thread that
            // posted it.
            th.printStackTrace();
        }
    }
}
