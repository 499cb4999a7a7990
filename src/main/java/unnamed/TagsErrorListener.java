package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nra.productmarketingmaker.R;
import com.ui.activity.HomeFeaturedSearchActivity;

/**
 * Handles a failed tag page request of the featured search screen.
 */
public final class TagsErrorListener implements Response.ErrorListener {
    public final HomeFeaturedSearchActivity activity;
    public final int page;
    public final Boolean isRefresh;

    public TagsErrorListener(HomeFeaturedSearchActivity activity, int page, Boolean isRefresh) {
        this.activity = activity;
        this.page = page;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (!AppUtils.isContextValid(activity.activityRef)) {
            return;
        }
        if (error instanceof ApiError2) {
            ApiError2 apiError = (ApiError2) error;
            switch (ViewMathUtils.getErrorCode(apiError)) {
                case 400:
                    // The session token is no longer accepted: a new guest token is fetched and
                    // the tags are requested again with it.
                    activity.fetchFallbackImages(0, page, isRefresh);
                    return;
                case 401:
                    // The server sends a fresh token in the error cause.
                    String token = apiError.getErrCause();
                    if (token != null && !token.isEmpty()) {
                        SessionManager.getInstanceG().setSessionToken(token);
                        activity.loadTags(page, isRefresh);
                        return;
                    }
                    break;
                default:
                    break;
            }
            // Any failed page ends the list in the retry row (so the stock list's error listener does).
            HomeFeaturedSearchActivity.onTagsRequestFailed(activity, page, true);
            HomeFeaturedSearchActivity.showSnackbar(activity, error.getMessage());
        } else {
            android.util.Log.e("HomeFeaturedSearch", "tags request failed", error);
            HomeFeaturedSearchActivity.onTagsRequestFailed(activity, page, true);
            HomeFeaturedSearchActivity.showSnackbar(activity, activity.getString(R.string.err_no_internet_tag));
        }
    }
}
