/*
 * Handles a successful response that lists app cards. It hides the loading and refresh indicators,
 * then splits the items by position into three lists. The first group feeds a new pager adapter,
 * and the adapters for the other groups are refreshed. Finally it shows either the content or the
 * empty state. The indicators are hidden in every case, but lists and views change only while the
 * host activity is valid and the fragment is added.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;

import java.util.ArrayList;

public final class ImageListResponseListener2 implements Response.Listener {
    public final ProgressFragment fragment;

    public ImageListResponseListener2(ProgressFragment progressFragment) {
        this.fragment = progressFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        ResultResponse wn = (ResultResponse) obj;
        // i starts at 1, which is passed as the last argument to MarketingCardPagerAdapter. Later
        // it is reused as the flag that decides whether the empty state is visible.
        int i = 1;
        int i2 = View.VISIBLE;

        ProgressFragment target = this.fragment;
        // The indicators are hidden before the activity check, so they stop even if the fragment
        // is already detached.
        View view = target.loadingView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        SwipeRefreshLayout swipeRefreshLayout = target.swipeRefresh;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (ActivityUtils.isActivityValid(target.activity) && target.isAdded()) {
            if (wn.getData() != null) {
                if (wn.getData().getItems() != null) {
                    // A missing or empty item list leaves the three previous lists as they were
                    // instead of clearing them.
                    if (wn.getData().getItems().size() != 0) {
                        target.firstItems.clear();
                        target.secondItems.clear();
                        target.thirdItems.clear();
                        for (int i3 = 0; i3 < wn.getData().getItems().size(); i3++) {
                            // Positions 0 to 4 go to the first list, 5 to 9 to the second, and the
                            // rest to the third. For example, 12 items give 5, 5 and 2.
                            if (i3 < 5) {
                                target.firstItems.add((AppInfo) wn.getData().getItems().get(i3));
                            } else if (i3 >= 5 && i3 < 10) {
                                target.secondItems.add((AppInfo) wn.getData().getItems().get(i3));
                            } else {
                                target.thirdItems.add((AppInfo) wn.getData().getItems().get(i3));
                            }
                        }
                        if (target.recyclerView != null) {
                            if (target.firstItems.size() > 0) {
                                target.recyclerView.setVisibility(View.VISIBLE);
                                target.adapter = new MarketingCardPagerAdapter(target.activity, target.firstItems, new ImageLoader2(target.activity), i);
                                target.recyclerView.setAdapter(target.adapter);
                                // The pager adapter is created and set first, and only then does
                                // setupPagerItems run.
                                target.setupPagerItems();
                            } else {
                                target.recyclerView.setVisibility(View.GONE);
                                ErrorLogger.logEmptyResult();
                            }
                        }
                        RecyclerView.Adapter adapter = target.adapterOne;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        RecyclerView.Adapter adapter2 = target.adapterTwo;
                        if (adapter2 != null) {
                            adapter2.notifyDataSetChanged();
                        }
                    }
                }
            }
            // Only the first two lists count here; items in the third list alone lead to the
            // empty-state branch.
            if (target.firstItems.size() != 0 || target.secondItems.size() != 0) {
                ProgressFragment.updateItemVisibility(target);
            } else {
                ArrayList arrayList = target.secondItems;
                // In this branch the second list is already empty, so i stays 1 and the
                // empty-state view becomes VISIBLE. emptyStateView must be non-null when this
                // runs.
                if (arrayList != null && arrayList.size() != 0) {
                    i = 0;
                }
                View view2 = target.emptyStateView;
                if (i == 0) {
                    i2 = View.GONE;
                }
                view2.setVisibility(i2);
            }
        }
    }
}
