/*
 * Handles a failed request for free fonts. If the host activity is still valid and the fragment is
 * still added, it stops the pull-to-refresh spinner. It then either retries, refreshes the auth
 * token and reloads, or shows the fragment's error view with a snackbar message. API errors are
 * told apart by status code; other Volley errors get their text from ErrorLogger.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BgImageRequestErrorListener implements Response.ErrorListener {
    public final FreeFontFragment fragment;

    public BgImageRequestErrorListener(FreeFontFragment freeFontFragment) {
        this.fragment = freeFontFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        AppUtils.logVerbose(FreeFontFragment.TAG, "Response:" + volleyError.getMessage());

        FreeFontFragment target = this.fragment;
        // If the activity is gone or the fragment is detached, only the log line above runs and no
        // view is touched.
        if (ActivityUtils2.isActivityValid(target.hostActivity) && target.isAdded()) {
            SwipeRefreshLayout swipeRefreshLayout = target.refreshLayout;
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (volleyError instanceof ApiError2) {
                ApiError2 apiError = (ApiError2) volleyError;
                AppUtils.logVerbose(FreeFontFragment.TAG, "Status Code: " + apiError.getCode());
                int code = apiError.getCode();
                // A 400 starts requestApi(1, 0) but does not return, so the error view and
                // snackbar below still run. A 401 that carries a non-empty cause stores that cause
                // as the shared auth token and reloads the fonts, returning early. Other codes go
                // straight to the error display.
                if (code != 400) {
                    if (code == 401) {
                        String errCause = apiError.getErrCause();
                        // A 401 with an empty cause shows the error view and message below.
                        if (errCause != null && !errCause.isEmpty()) {
                            FontConfigManager.getInstance().authToken = errCause;
                            target.loadFreeFonts();
                            return;
                        }
                    }
                } else {
                    target.requestApi(1, 0);
                }
                // Reached for 400, for 401 without a cause, and for every other code. A null or
                // empty message shows the error view but no snackbar.
                AppUtils.logVerbose(FreeFontFragment.TAG, "getAllBgImageRequest Response:" + apiError.getMessage());
                FreeFontFragment.updateErrorVisibility(target);
                if (apiError.getMessage() != null) {
                    if (!apiError.getMessage().isEmpty()) {
                        target.showSnackBar(apiError.getMessage());
                        return;
                    }
                    return;
                }
                return;
            }
            // Errors that are not API errors take their message from ErrorLogger. A snackbar
            // appears only when that message is non-empty, but the error view is updated in every
            // case.
            String errorMessage = ErrorLogger.getErrorMessage(volleyError);
            AppUtils.logVerbose(FreeFontFragment.TAG, "getAllBgImageRequest Response:" + errorMessage);
            FreeFontFragment.updateErrorVisibility(target);
            if (errorMessage != null && !errorMessage.isEmpty()) {
                target.showSnackBar(errorMessage);
            }
        }
    }
}
