/*
 * Handles a Volley response listing font catalogs for FreeFontFragment. It stops the swipe-refresh
 * indicator, then continues only while the host activity is alive and the fragment is added. It
 * appends catalogs whose id is not yet in fragment.fontItems, notifies fragment.fontAdapter of the
 * inserted range, and updates the fragment's error and empty views through its static helpers.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;

import java.util.ArrayList;

public final class FontListResponseListener3 implements Response.Listener {

    public final FreeFontFragment fragment;

    public FontListResponseListener3(FreeFontFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onResponse(Object result) {
        FreeFontFragment fragment = this.fragment;
        FontListResponse fontResponse = (FontListResponse) result;
        // The indicator is stopped before the liveness check, so it stops even when the rest is
        // skipped.
        SwipeRefreshLayout refresh = fragment.refreshLayout;
        if (refresh != null) {
            refresh.setRefreshing(false);
        }
        if (ActivityUtils2.isContextAlive(fragment.hostActivity) && fragment.isAdded()) {
            if (fontResponse.getData() != null && fontResponse.getData().getFontFamily() != null && ViewMathUtils.getFontFamilyCount(fontResponse) > 0) {
                String tag = FreeFontFragment.TAG;
                AppUtils.logInfo(tag, "Data found");
                ArrayList<FontCatalog> catalogs = (ArrayList) fontResponse.getData().getFontFamily();
                ArrayList<FontCatalog> items = new ArrayList<>();
                // Duplicates are checked against this snapshot taken before any add, so repeats
                // within one response are not filtered. With ids 1 and 2 present and a response of
                // 2, 3, 3, catalog 3 is added twice and newItemCount is 2.
                items.addAll(fragment.fontItems);
                AppUtils.logInfo(tag, "CatalogDetailList size: " + fragment.fontItems.size());
                int newItemCount = 0;
                for (FontCatalog catalog : catalogs) {
                    int id = catalog.getCatalogId();
                    boolean exists = false;

                    // The scan does not stop at the first match; one match is enough to set
                    // exists.
                    for (FontCatalog existing : items) {
                        if (existing != null && existing.getCatalogId() == id) {
                            exists = true;

                        }
                    }

                    if (!exists) {
                        fragment.fontItems.add(catalog);
                        newItemCount++;
                    }
                }
                if (newItemCount > 0) {
                    if (fragment.fontAdapter != null) {
                        // The range starts at the adapter size minus the new count: 10 items after
                        // adding 3 gives start 7 and count 3.
                        fragment.fontAdapter.notifyItemRangeInserted(fragment.fontAdapter.items.size() - newItemCount, newItemCount);
                        String tag2 = FreeFontFragment.TAG;
                        AppUtils.logInfo(tag2, " runLayoutAnimation ");
                        if (fragment.fontList != null) {
                            fragment.fontList.getContext();
                        }
                    }
                }
            }

            // A non-empty list refreshes both the error and empty views; an empty list logs and
            // refreshes only the empty view.
            if (fragment.fontItems != null && fragment.fontItems.size() > 0) {
                FreeFontFragment.updateErrorVisibility(fragment);
                FreeFontFragment.updateEmptyVisibility(fragment);
            } else {
                String tag = FreeFontFragment.TAG;
                AppUtils.logVerbose(tag, "Empty list");
                if (fragment.fontItems != null && fragment.fontItems.size() == 0) {
                    FreeFontFragment.updateEmptyVisibility(fragment);
                }
            }
        }
    }


}
