package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Volley success callback for the catalog request; merges newly returned non-featured items into
 * the fragment's existing list without duplicating ids.
 */
public final class CatalogResponseListener implements Response.Listener {
    public final PatternFragment fragment;

    public CatalogResponseListener(PatternFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object o) {
        // The cast assumes the request was built to return this type; any other payload throws
        // ClassCastException here.
        CatalogResponse2 response = (CatalogResponse2) o;
        final PatternFragment patternFragment = this.fragment;
        // The progress indicator is hidden before the context check, so it is cleared even when
        // the rest of the update is skipped.
        if (patternFragment.progressIndicator != null) {
            patternFragment.progressIndicator.setVisibility(8);
        }

        // The response can arrive after the fragment is detached or the activity has finished;
        // touching views then would fail, so all list work is skipped.
        if (AppUtils.isContextValid(patternFragment.activity53) && patternFragment.isAdded()) {
            ArrayList items = new ArrayList<>();
            // A null response, null list or empty list leaves items empty, which falls through to
            // the empty or existing-list branches below.
            if (response.getResponse() != null && response.getResponse().getCatalogList() != null && response.getResponse().getCatalogList().size() != 0) {
                response.getResponse().getCatalogList().size();
                items.clear();
                Iterator catalogIterator = response.getResponse().getCatalogList().iterator();

                while (catalogIterator.hasNext()) {
                    ImageItem2 item = (ImageItem2) catalogIterator.next();
                    // Only entries whose featured flag is 0 are kept; any non-zero value is
                    // dropped.
                    if (item.getIsFeatured() == 0) {
                        items.add(item);
                    }
                }
            }

            int newCount = items.size();
            ArrayList oldItems = patternFragment.catalogItems;
            if (newCount > 0) {
                // Comparison runs against a snapshot of the old list, so items appended during
                // this loop are not compared against each other and two new items sharing an id
                // are both added.
                ArrayList cacheItems = new ArrayList<>();
                ArrayList addedItems = new ArrayList<>();
                cacheItems.addAll(oldItems);
                oldItems.size();
                Iterator newItemIterator = items.iterator();

                while (newItemIterator.hasNext()) {
                    ImageItem2 newItem = (ImageItem2) newItemIterator.next();
                    int catalogId = newItem.getCatalogId();
                    boolean found = false;
                    Iterator cacheIterator = cacheItems.iterator();

                    while (cacheIterator.hasNext()) {
                        ImageItem2 item = (ImageItem2) cacheIterator.next();
                        // Offline cached entries never count as a match, so an online item with
                        // the same id as an offline one is still appended.
                        if (item != null && !item.isOffline() && item.getCatalogId() == catalogId) {
                            found = true;
                        }
                    }

                    newItem.getCatalogId();
                    if (!found) {
                        // New items are appended to the fragment's own list, so it grows across
                        // responses; with old ids 1,2 and new ids 2,3 only 3 is added.
                        oldItems.add(newItem);
                        addedItems.add(newItem);
                    }
                }

                // Tabs are rebuilt only when something was actually added, so a repeat response
                // with nothing new leaves them untouched.
                if (addedItems.size() > 0) {
                    PatternFragment.setupTabs(patternFragment);
                }

                PatternFragment.updateErrorVisibility(this.fragment);

                PatternFragment.updateEmptyVisibility(this.fragment);

            } else if (oldItems.size() == 0) {
                PatternFragment.updateEmptyVisibility(this.fragment);

            } else {
                // No usable new items but a cached list exists, so tabs are rebuilt from the
                // cache.
                PatternFragment.setupTabs(patternFragment);

            }
        }
    }

}
