/*
 * Handles a successful item-list response for an ErrorScreen. It stops the loading and refresh
 * indicators in every case. Then, only while the screen's activity is active and the fragment is
 * added, it splits a non-empty item list into three fragment lists, binds the first to a new pager
 * adapter and refreshes the other two adapters. Finally it shows or hides the empty state.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

public final class PatternListResponseListener implements Response.Listener<ResultResponse> {
    public final ErrorScreen fragment;

    public PatternListResponseListener(ErrorScreen fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(ResultResponse response) {

        // Hide the loading view and stop the refresh indicator if they are not null
        if (fragment.loadingView != null) {
            fragment.loadingView.setVisibility(View.GONE);
        }

        if (fragment.swipeRefresh != null) {
            fragment.swipeRefresh.setRefreshing(false);
        }

        // The indicators above are cleared even when the screen is gone; everything after this
        // point touches lists and views only while the screen is live.
        if (!SegmentPool.isActivityActive(fragment.activity) || !fragment.isAdded()) {
            return;
        }

        // Check if the response data is not null and contains a list of items
        if (response.getData() != null && response.getData().getItems() != null && response.getData().getItems().size() != 0) {
            // A null or empty item list leaves the previous lists as they were; a non-empty one
            // replaces all three.
            fragment.firstItems.clear();
            fragment.secondItems.clear();
            fragment.remainingItems.clear();

            // Separate the response data into three lists based on the index of the items
            for (int i = 0; i < response.getData().getItems().size(); i++) {
                // Indices 0 to 4 go to firstItems, 5 to 9 to secondItems, and 10 onward to
                // remainingItems; a list of 12 items gives 5, 5 and 2.
                if (i < 5) {
                    fragment.firstItems.add(response.getData().getItems().get(i));
                } else if (i >= 5 && i < 10) {
                    fragment.secondItems.add(response.getData().getItems().get(i));
                } else {
                    fragment.remainingItems.add(response.getData().getItems().get(i));
                }
            }

            if (fragment.recyclerView != null) {
                if (fragment.firstItems.size() > 0) {
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                    // A new pager adapter over the first items is built on every response.
                    fragment.pagerAdapter = new MarketingCardPagerAdapter(fragment.activity, fragment.firstItems, new ImageLoader2(fragment.activity), 1);
                    fragment.recyclerView.setAdapter(fragment.pagerAdapter);
                    fragment.refreshPagers();
                } else {
                    fragment.recyclerView.setVisibility(View.GONE);
                    ErrorLogger.logEmptyState();
                }
            }

            if (fragment.firstAdapter != null) {
                fragment.firstAdapter.notifyDataSetChanged();
            }
            if (fragment.secondAdapter != null) {
                fragment.secondAdapter.notifyDataSetChanged();
            }
        }

        // The empty state is shown only when both the first and second lists are empty; otherwise
        // hideEmptyState clears it.
        if (fragment.firstItems.size() == 0 && fragment.secondItems.size() == 0) {
            if (fragment.secondItems == null || fragment.secondItems.size() == 0) {
                fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                fragment.emptyView.setVisibility(View.GONE);
            }
        } else {
            ErrorScreen.hideEmptyState(fragment);
        }
    }
}
