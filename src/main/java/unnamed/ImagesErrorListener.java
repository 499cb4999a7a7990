package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nra.productmarketingmaker.R;
import com.ui.activity.HomeFeaturedSearchActivity;

/**
 * Handles a failed card search page of the featured search screen.
 */
public final class ImagesErrorListener implements Response.ErrorListener {
    public final HomeFeaturedSearchActivity activity;
    public final int page;
    public final Boolean isRefresh;

    public ImagesErrorListener(HomeFeaturedSearchActivity activity, int page, Boolean isRefresh) {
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
                    // The session is no longer accepted: a guest login runs and the images are
                    // asked for again (api type 1).
                    activity.fetchFallbackImages(1, page, isRefresh);
                    return;
                case 401:
                    // The server sends a fresh token in the error cause.
                    String token = apiError.getErrCause();
                    if (token != null && !token.isEmpty()) {
                        SessionManager.getInstanceG().setSessionToken(token);
                        activity.loadImages(isRefresh, page, activity.searchQuery);
                        return;
                    }
                    break;
                default:
                    break;
            }
            // Any failed page ends the list in the retry row (so the stock list's error listener does).
            HomeFeaturedSearchActivity.onImagesRequestFailed(activity, page, true);
            HomeFeaturedSearchActivity.showSnackbar(activity, error.getMessage());
        } else {
            ErrorLogger.logError(error);
            HomeFeaturedSearchActivity.onImagesRequestFailed(activity, page, true);
            HomeFeaturedSearchActivity.showSnackbar(activity, ErrorLogger.getErrorMessage(error));
        }
    }
}
