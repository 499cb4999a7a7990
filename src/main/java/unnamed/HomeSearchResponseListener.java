/*
 * Handles a catalog response for a featured-search screen and checks whether it carries a session
 * token. When the token is present and non-empty, it is saved and either the tag load or the image
 * load is retried with the stored page and flag. Otherwise the matching refresh spinner is stopped
 * and an empty state is shown. The mode field picks which of the two paths runs. Any other mode
 * value saves the token and does nothing more.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.ui.activity.HomeFeaturedSearchActivity;

public final class HomeSearchResponseListener implements Response.Listener<CatalogModel> {

    public final HomeFeaturedSearchActivity activity;
    public final int mode;
    public final int page;
    public final Boolean flag;

    public HomeSearchResponseListener(final HomeFeaturedSearchActivity activity, final int mode, final int page, final Boolean flag) {
        this.activity = activity;
        this.mode = mode;
        this.page = page;
        this.flag = flag;
    }

    /**
     * Stores the refreshed session and retries the request for the given mode
     * (0: loading tags, 1: searching with a tag); shows the empty state otherwise.
     */
    @Override
    public final void onResponse(final CatalogModel response) {
        // Nothing happens once the activity reference is no longer valid, and the token is not
        // saved either.
        if (AppUtils.isContextValid(activity.activityRef)) {
            // A null response, a null inner response, a null token and an empty token all count as
            // failure.
            if (response != null
                    && response.getResponse() != null
                    && response.getResponse().getSessionToken() != null
                    && !response.getResponse().getSessionToken().isEmpty()) {
                StringUtils.saveResponse(response, SessionManager.getInstance());
                if (mode == 0) { //loading tags
                    activity.loadTags(page, flag);
                } else if (mode == 1) { //searching with a tag
                    // The retry uses the activity's current search query, not one captured when
                    // this listener was made.
                    activity.loadImages(flag, page, activity.searchQuery);
                }
            } else if (mode == 0) {
                SwipeRefreshLayout layout = activity.tagSwipeRefreshLayout;
                // The layout may be null; the empty state is still shown.
                if (layout != null) layout.setRefreshing(false);
                activity.showTagEmptyState();
            } else if (mode == 1) {
                SwipeRefreshLayout layout = activity.swipeRefreshLayout;
                if (layout != null) layout.setRefreshing(false);
                activity.showImageEmptyState();
            }
        }
    }
}
