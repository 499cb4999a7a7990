package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * Merges a page of font catalogs into the fragment's list and skips ids that are already present.
 */
public final class FontCatalogListener implements Response.Listener {
    public final FontCategoryFragment owner;

    public FontCatalogListener(FontCategoryFragment fontCategoryFragment) {
        owner = fontCategoryFragment;
    }

    @Override
    public final void onResponse(Object response) {
        FontListResponse fontListResponse = (FontListResponse) response;
        FontCategoryFragment fontCatalogListFragment = owner;
        SwipeRefreshLayout swipeRefreshLayout = fontCatalogListFragment.swipeRefresh;
        // Refreshing is stopped first, even when the fragment is gone and the response is ignored.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (ActivityUtils2.isAlive(fontCatalogListFragment.activity) && fontCatalogListFragment.isAdded()) {
            if (!(fontListResponse.getData() == null || fontListResponse.getData().getFontFamily() == null || ViewMathUtils.getFontFamilyCount(fontListResponse) <= 0)) {
                AppUtils.logDebug(FontCategoryFragment.TAG, "Data found");
                ArrayList<FontCatalog> fontFamily = fontListResponse.getData().getFontFamily();
                // Snapshot of the items present before this response, used for de-duplication
                ArrayList existing = new ArrayList();
                existing.addAll(fontCatalogListFragment.items);
                AppUtils.logDebug(FontCategoryFragment.TAG, "CatalogDetailList size: " + fontCatalogListFragment.items.size());
                int added = 0;
                // The scan only checks items that existed before this response, so duplicate ids
                // within one response are all added.
                for (FontCatalog result : fontFamily) {
                    int catalogId = result.getCatalogId();
                    boolean found = false;
                    for (FontCatalog next : (ArrayList<FontCatalog>) existing) {
                        // getCatalogId is unboxed here and in the outer loop, so a catalog with a
                        // null id throws.
                        if (next != null && next.getCatalogId().intValue() == catalogId) {
                            found = true;
                        }
                    }
                    if (!found) {
                        fontCatalogListFragment.items.add(result);
                        added++;
                    }
                }
                if (added > 0) {
                    TextStyleAdapter adapter = fontCatalogListFragment.adapter;
                    if (adapter != null) {
                        adapter.notifyItemRangeInserted(adapter.items.size() - added, added);
                        AppUtils.logDebug(FontCategoryFragment.TAG, " runLayoutAnimation ");
                        View view = fontCatalogListFragment.fontList;
                        if (view != null) {
                            view.getContext();
                        }
                    }
                }
            }
            ArrayList arrayList = fontCatalogListFragment.items;
            // A non-empty list updates both error and empty views; an empty list updates only the
            // empty view.
            if (arrayList != null && arrayList.size() > 0) {
                FontCategoryFragment.updateErrorVisibility(fontCatalogListFragment);
                FontCategoryFragment.updateEmptyVisibility(fontCatalogListFragment);
            } else {
                AppUtils.logVerbose(FontCategoryFragment.TAG, "Empty list");
                ArrayList items = fontCatalogListFragment.items;
                if (items != null && items.size() == 0) {
                    FontCategoryFragment.updateEmptyVisibility(fontCatalogListFragment);
                }
            }
        }
    }
}
