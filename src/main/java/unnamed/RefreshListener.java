package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ui.activity.HomeFeaturedSearchActivity;

/**
 * Listener of the template search screen: pull-to-refresh on the tag list reloads the tags, and
 * the result list asking for its next page drops its loading footer and loads that page (posted,
 * so it runs after the current scroll pass).
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListener {
    public final HomeFeaturedSearchActivity activity;

    public RefreshListener(HomeFeaturedSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.reloadTags();
    }

    @Override
    public void onLoadMore(int page, Boolean hasMore) {
        if (activity.imageList != null) {
            activity.imageList.post(new PageAppendRunnable(page, 5, this));
        }
    }
}
