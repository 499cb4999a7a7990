/*
 * Handles a failed Volley request for the font category fragment. It logs the error, and only if
 * the fragment's activity is alive and the fragment is attached does it stop the swipe-refresh
 * spinner and react. An ApiError2 with code 400 triggers retryRequest(1, 0). A 401 carrying a
 * non-empty token in its cause stores that token on the FontConfigManager singleton and calls
 * fetchCategories, and stops there. Every other outcome updates the error view and shows the
 * message in a snackbar when the message is non-empty.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener for background image list Volley requests.
 * Handles 400 (retry), 401 (token refresh), and generic error display.
 */
public final class BgImageErrorListener2 implements Response.ErrorListener {

    public final FontCategoryFragment fragment;

    public BgImageErrorListener2(FontCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        FontCategoryFragment f = fragment;
        String tag = FontCategoryFragment.TAG;
        AppUtils.logVerbose(tag, "Response:" + error.getMessage());
        // Skips all UI work once the activity is gone or the fragment is detached.
        if (ActivityUtils2.isActivityAlive(f.activity) && f.isAdded()) {
            if (f.swipeRefresh != null) {
                f.swipeRefresh.setRefreshing(false);
            }
            if (error instanceof ApiError2) {
                ApiError2 apiError = (ApiError2) error;

                AppUtils.logVerbose(tag, "Status Code: " + apiError.getCode());

                int code = apiError.getCode();

                // No return follows the retry, so a 400 also falls through to the error display
                // below.
                if (code == 400) {
                    f.retryRequest(1, 0);

                } else if (code == 401) {
                    // On 401 the error cause carries the replacement token. With no token the
                    // error is shown as for other codes.
                    String token = apiError.getErrCause();
                    if (token != null && !token.isEmpty()) {
                        FontConfigManager.getInstance().authToken = token;
                        f.fetchCategories();
                        return;
                    }
                }

                AppUtils.logVerbose(tag, "getAllBgImageRequest Response:" + apiError.getMessage());
                FontCategoryFragment.updateErrorVisibility(f);
                if (apiError.getMessage() != null && !apiError.getMessage().isEmpty()) {
                    f.showSnackBar(apiError.getMessage());
                }

            } else {
                String message = ErrorLogger.getErrorMessage(error);
                AppUtils.logVerbose(tag, "getAllBgImageRequest Response:" + message);
                FontCategoryFragment.updateErrorVisibility(f);
                if (message != null && !message.isEmpty()) f.showSnackBar(message);
            }

        }
    }
}
