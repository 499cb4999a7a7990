package unnamed;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * One page of stock images arrived: page 1 replaces the list, later pages are appended; when the
 * server says more pages follow, the list gets its "load more" row again.
 */
public final class ImagePageSuccessListener implements Response.Listener {
    public final StockImageListFragment fragment;
    public final int page;
    public final String query;

    public ImagePageSuccessListener(StockImageListFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
        // The search this page is asked for: fetchImagePage put it in the request just before.
        this.query = AppState2.getInstance().imagePath;
    }

    @Override
    public final void onResponse(Object obj) {
        ProfileResponse response = (ProfileResponse) obj;
        StockImageListFragment fragment = this.fragment;
        // A page of an earlier search, still loading when the user searched again, is not this list's;
        // words that differ only in capitals or outer spaces are one search, as performSearch tells them.
        if (!this.query.trim().toLowerCase().equals(AppState2.getInstance().imagePath.trim().toLowerCase())) {
            return;
        }
        if (fragment.progressIndicator != null) {
            fragment.progressIndicator.setVisibility(View.GONE);
        }
        if (!StockValidator.isValidContext(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        fragment.removeLoadingFooter();
        fragment.removeLoadingItem();
        boolean hasNextPage = false;
        ArrayList<PixabayUser> hits = null;
        if (response != null && response.getData() != null) {
            hasNextPage = Boolean.TRUE.equals(response.getData().getIsNextPage());
            if (response.getData().getResult() != null) {
                hits = response.getData().getResult().getHits();
            }
        }
        if (this.page == 1) {
            fragment.images.clear();
            if (fragment.imageAdapter != null) {
                fragment.imageAdapter.notifyDataSetChanged();
            }
        }
        if (hits != null && hits.size() > 0) {
            int start = fragment.images.size();
            fragment.images.addAll(hits);
            if (fragment.imageAdapter != null) {
                fragment.imageAdapter.notifyItemRangeInserted(start, hits.size());
            }
        }
        fragment.hasMorePages = hasNextPage;
        // The scroll listener asks for the adapter's page next, and only while more pages follow.
        if (fragment.imageAdapter != null) {
            fragment.imageAdapter.itemWidth = this.page + 1;
        }
        StockImageAdapter.FALSE_VALUE = hasNextPage;
        StockImageListFragment.handlePageResult(fragment, this.page, hasNextPage);
        StockImageListFragment.updateEmptyState(fragment);
    }
}
