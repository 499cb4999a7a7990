package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ui.activity.HomeFeaturedSearchActivity;

/**
 * Listener of the template search screen: pull-to-refresh on the tag list reloads the tags, and
 * the result list asking for its next page has the screen load it while one exists.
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

    // The list's scroll check hands on whether a next page exists; the screen adds its loading row
    // and asks for the page only then (PageAppendRunnable 5 would drop a footer this adapter never
    // adds, the last card).
    @Override
    public void onLoadMore(int page, Boolean hasMore) {
        if (activity.imageList != null) {
            activity.onLoadMore(page, hasMore);
        }
    }
}
