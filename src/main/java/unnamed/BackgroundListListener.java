/*
 * Merges the catalog list reply into BackgroundFragment.catalogs, which may already hold offline
 * entries, and rebuilds the pager only when something changed.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * Catalog list response of BackgroundFragment: adds the catalogs it does not have yet (featured
 * ones left out) and rebuilds the tabs when the list changed or is still empty.
 */
public final class BackgroundListListener implements Response.Listener {
    public final BackgroundFragment fragment;

    public BackgroundListListener(BackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        CatalogResponse2 result = (CatalogResponse2) response;
        BackgroundFragment fragment = this.fragment;
        if (fragment.progressText != null) fragment.progressText.setVisibility(View.GONE);
        // The progress text above is hidden even when the fragment has gone; only the merge is
        // skipped.
        if (!AppUtils.isContextValid(fragment.activity42) || !fragment.isAdded()) return;
        ArrayList<ImageItem2> received = new ArrayList<>();
        if (result.getResponse() != null && result.getResponse().getCatalogList() != null) {
            for (ImageItem2 item : result.getResponse().getCatalogList()) {
                // Only catalogs whose featured flag is 0 are kept.
                if (item.getIsFeatured() == 0) received.add(item);
            }
        }
        boolean added = false;
        for (ImageItem2 catalog : received) {
            boolean known = false;
            for (ImageItem2 item : fragment.catalogs) {
                // Offline entries never count as a match, so a received catalog with the same id
                // as an offline one is still added.
                if (item != null && !item.isOffline() && item.getCatalogId() == catalog.getCatalogId()) {
                    known = true;
                    break;
                }
            }
            if (!known) {
                fragment.catalogs.add(catalog);
                added = true;
            }
        }
        // With nothing new and a non-empty list the tabs stay as they are. An empty list still
        // calls setupViewPager, so the pager gets built even with no catalogs.
        if (added || fragment.catalogs.size() == 0) {
            fragment.setupViewPager();
        }
    }
}
