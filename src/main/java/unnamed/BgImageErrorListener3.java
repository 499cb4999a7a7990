/*
 * Handles a failed Volley request made by a font-category fragment, and acts only while the
 * fragment's activity is usable and the fragment is still added. It first hides the downloading
 * dialog, then branches on the error type. An ApiError2 with status 401 stores its errCause as the
 * shared auth token and restarts the download with the same request code. Any other ApiError2
 * status shows the error on screen. Other Volley errors are turned into a message by ErrorLogger
 * and shown the same way.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.net.HttpURLConnection;

public final class BgImageErrorListener3 implements Response.ErrorListener {
    /**
     * Fragment that receives the result; every UI action below goes through it.
     */
    public final FontCategoryFragment owner;
    /**
     * Passed back unchanged to retryRequest and downloadFontFamily so the retried call repeats the
     * same request.
     */
    public final int requestCode;

    public BgImageErrorListener3(final FontCategoryFragment owner, int requestCode) {
        this.owner = owner;
        this.requestCode = requestCode;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        AppUtils.logVerbose(FontCategoryFragment.TAG, "Response:" + error.getMessage());
        FontCategoryFragment fragment = owner;
        // A detached fragment or a finished activity gets nothing beyond the log line, so no view
        // is touched after teardown.
        if (ActivityUtils2.isActivityUsable(fragment.activity20) && fragment.isAdded()) {

            fragment.hideDownloadingDialog(true);
            if (error instanceof ApiError2) {

                ApiError2 apiError = (ApiError2) error;
                AppUtils.logVerbose(FontCategoryFragment.TAG, "Status Code: " + apiError.getCode());

                switch (apiError.getCode()) {
                    case HttpURLConnection.HTTP_BAD_REQUEST:
                        // A 400 schedules a retry with first argument 2 and has no break, so it
                        // also runs the default branch and the error is still shown.
                        fragment.retryRequest(2, this.requestCode);
                        // falls through
                    default:
                        AppUtils.logVerbose(FontCategoryFragment.TAG, "getAllBgImageRequest Response:" + apiError.getMessage());
                        FontCategoryFragment.updateErrorVisibility(fragment);
                        fragment.showSnackBar(apiError.getMessage());
                        break;

                    case HttpURLConnection.HTTP_UNAUTHORIZED:
                        String errCause = apiError.getErrCause();
                        // A 401 without an errCause returns at once, leaving the error view and
                        // snackbar unchanged and sending no retry.
                        if (errCause == null || errCause.isEmpty()) return;
                        FontConfigManager.getInstance().authToken = errCause;
                        // Restarts the download after the token swap, so later requests go out
                        // with the new token.
                        fragment.downloadFontFamily(this.requestCode);
                        break;

                }
            } else {
                // Non-API failures, such as those with no HTTP status, get their text from
                // ErrorLogger rather than getMessage.
                String errorMsg = ErrorLogger.getErrorMessage(error);
                AppUtils.logVerbose(FontCategoryFragment.TAG, "getAllBgImageRequest Response:" + errorMsg);
                FontCategoryFragment.updateErrorVisibility(fragment);
                fragment.showSnackBar(errorMsg);
            }
        }
    }
}
