package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failure of the featured ads request: the spinners stop and, with nothing loaded, the error view
 * shows so that a tap can retry.
 */
public final class FeaturedAdsErrorListener implements Response.ErrorListener {
    public final FeaturedAdsFragment fragment;

    public FeaturedAdsErrorListener(FeaturedAdsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Logger.log(FeaturedAdsFragment.TAG, "getAllAdvertiseInFeaturedAdsForMobile failed: " + error);
        if (this.fragment.errorProgressBar != null) {
            this.fragment.errorProgressBar.setVisibility(View.GONE);
        }
        if (this.fragment.swipeRefreshLayout != null) {
            this.fragment.swipeRefreshLayout.setRefreshing(false);
        }
        if (SegmentPool.isActivityAlive(this.fragment.activity) && this.fragment.isAdded()) {
            FeaturedAdsFragment.updateEmptyState(this.fragment);
        }
    }
}
