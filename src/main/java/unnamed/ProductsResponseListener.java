/*
 * Volley success handler that fills a FeaturedAdsFragment from a featured-ads response. It stops
 * the loading indicators first. Then, only while the activity is alive and the fragment is added,
 * it splits the items into the fragment's first-five and other lists, updates the empty state, and
 * refreshes whichever adapters have items.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

public final class ProductsResponseListener implements Response.Listener {
    public final FeaturedAdsFragment fragment;

    public ProductsResponseListener(FeaturedAdsFragment featuredAdsFragment) {
        this.fragment = featuredAdsFragment;
    }

    @Override
    public final void onResponse(Object result) {
        FeaturedAdsResponse r = (FeaturedAdsResponse) result;
        // These indicators are reset before the alive check, so they are reset even when the
        // fragment is gone.
        View view = this.fragment.errorProgressBar;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        if (this.fragment.swipeRefreshLayout != null) {
            this.fragment.swipeRefreshLayout.setRefreshing(false);
        }
        if (SegmentPool.isActivityAlive(this.fragment.activity) && this.fragment.isAdded()) {
            // Both lists are cleared first, so a null or empty response leaves them empty and
            // shows the empty view.
            this.fragment.firstFiveItems.clear();
            this.fragment.otherItems.clear();
            if (!(r == null || r.getData() == null || r.getData().getItems() == null || r.getData().getItems().size() <= 0)) {
                // Items keep their order. With 8 items, indices 0–4 go to firstFiveItems and 5–7
                // to otherItems.
                for (int i = 0; i < r.getData().getItems().size(); i++) {
                    if (i < 5) {
                        this.fragment.firstFiveItems.add(r.getData().getItems().get(i));
                    } else {
                        this.fragment.otherItems.add(r.getData().getItems().get(i));
                    }
                }
            }
            if (this.fragment.firstFiveItems.size() == 0) {
                if (this.fragment.firstFiveItems == null || this.fragment.firstFiveItems.size() == 0) {
                    this.fragment.emptyView.setVisibility(View.VISIBLE);
                    this.fragment.errorView.setVisibility(View.GONE);
                } else {
                    this.fragment.emptyView.setVisibility(View.GONE);
                    this.fragment.errorView.setVisibility(View.GONE);
                    this.fragment.errorProgressBar.setVisibility(View.GONE);
                }
            } else {
                FeaturedAdsFragment.updateEmptyState(this.fragment);
            }
            if (this.fragment.allItems != null && this.fragment.allItems.size() == 0) {
                this.fragment.populateAds();
            }
            // Each adapter is notified only when its own list has items and the adapter exists.
            if (this.fragment.firstFiveItems.size() > 0 && this.fragment.featuredAdapter != null) {
                this.fragment.featuredAdapter.notifyDataSetChanged();
            }
            if (this.fragment.otherItems.size() > 0 && this.fragment.otherAdapter != null) {
                this.fragment.otherAdapter.notifyDataSetChanged();
            }
        }
    }
}
