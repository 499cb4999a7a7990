/*
 * Handles a successful category list response for CategoryListFragment. Featured catalogs from the
 * response are upserted into the local store. Then every stored catalog whose id is not yet shown
 * is appended to the fragment's list and adapter. The store, not the response, fills the list, so
 * catalogs saved earlier still appear when the response is empty; when nothing new turns up, the
 * fragment shows its empty state.
 */
package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.core.database.providers.BusinessCardContentProvider;

import java.util.ArrayList;
import java.util.Iterator;

public final class CategoryResponseListener implements Response.Listener {
    public final CategoryListFragment owner;

    public CategoryResponseListener(CategoryListFragment owner) {
        this.owner = owner;
    }

    public final void onResponse(Object object) {
        CategoryListResponse response = (CategoryListResponse) object;
        CategoryListFragment fragment = this.owner;
        SwipeRefreshLayout swipeRefresh = fragment.swipeRefresh;
        // Stops the pull-to-refresh spinner first, whatever the response holds.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }

        if (AppUtils.isContextValid(fragment.hostActivity) && fragment.isAdded() && response != null && response.getData() != null && response.getData().getCategoryList() != null && response.getData().getCategoryList().size() > 0) {
            response.getData().getCategoryList().size();
            Iterator responseIterator = response.getData().getCategoryList().iterator();

            while (responseIterator.hasNext()) {
                CatalogItem item = (CatalogItem) responseIterator.next();
                // Only items whose featured flag is 1 are saved, and only when both the helper and
                // the store are present.
                if (item.getIsFeatured() == 1 && fragment.helper != null && fragment.categoryStore != null) {
                    // Looks the catalog up by id in the sync_catalog_id column, so an existing row
                    // is updated rather than inserted a second time.
                    if (fragment.helper.exists(BusinessCardContentProvider.CATALOG_URI, "sync_catalog_id", (long) item.getCatalogId())) {
                        fragment.categoryStore.updateCatalog(item);
                    } else {
                        fragment.categoryStore.insertCatalog(item);
                    }
                }
            }
        }

        ArrayList storedItems = new ArrayList();
        // With no store, storedItems stays empty, nothing is added and the method ends in
        // showEmpty.
        if (fragment.categoryStore != null) {
            storedItems.clear();
            storedItems.addAll(fragment.categoryStore.getAllCatalogs());
            storedItems.size();
        }

        ArrayList newItems = new ArrayList();
        ArrayList currentItems = new ArrayList();
        currentItems.addAll(fragment.categories);
        fragment.categories.size();
        Iterator storedIterator = storedItems.iterator();

        while (storedIterator.hasNext()) {
            CatalogItem storedItem = (CatalogItem) storedIterator.next();
            int catalogId = storedItem.getCatalogId();
            boolean found = false;
            Iterator currentIterator = currentItems.iterator();

            // Linear scan of the shown list, where found stays true after any match. Example:
            // shown ids {3, 5} and stored ids {3, 5, 8} add only 8.
            while (currentIterator.hasNext()) {
                CatalogItem currentItem = (CatalogItem) currentIterator.next();
                if (currentItem != null && currentItem.getCatalogId() == catalogId) {
                    found = true;
                }
            }

            storedItem.getCatalogId();
            if (!found) {
                newItems.add(storedItem);
            }
        }

        ArrayList itemsToAdd = new ArrayList(newItems);
        if (itemsToAdd.size() > 0) {
            if (fragment.categoryAdapter != null) {
                // Example: with 4 items shown and 2 new, positionStart is 4 and the notified range
                // covers positions 4 and 5.
                int positionStart = fragment.categories.size();
                fragment.categories.addAll(itemsToAdd);
                TagAdapter adapter = fragment.categoryAdapter;
                // Reports the range inserted at the old end.
                adapter.notifyItemRangeInserted(positionStart, itemsToAdd.size());
                adapter = fragment.categoryAdapter;
                // The adapter's backup list is refilled from its live items so both hold the same
                // entries after the insert.
                ArrayList displayItems = adapter.backupItems;
                displayItems.clear();
                displayItems.addAll(adapter.items);
            }

            fragment.showList();
            View emptyView = fragment.emptyView;
            if (emptyView != null && fragment.recyclerView != null) {
                emptyView.setVisibility(View.GONE);
                fragment.recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            // Reached whenever no stored catalog is missing from the list, even when items are
            // already displayed.
            fragment.showEmpty();
        }
    }
}
