/*
 * Handles a failed tag request for StickerSearchFragment3 and does nothing once the fragment's
 * activity is invalid or the fragment is no longer added. API errors are sorted by code: 400 asks
 * for popular tags and still reports the error, and 401 with a token retries. Every other path
 * shows a snackbar and ends the loading state for the same request id and scroll flag.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FetchErrorListener implements Response.ErrorListener {
    public final StickerSearchFragment3 fragment;
    public final Integer requestId;
    public final Boolean scrollUp;

    public FetchErrorListener(StickerSearchFragment3 fragment, Integer requestId, Boolean scrollUp) {
        this.fragment = fragment;
        this.requestId = requestId;
        this.scrollUp = scrollUp;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (CommonUtils.isActivityValid(this.fragment.activity) && this.fragment.isAdded()) {
            if (error instanceof ApiError2) {
                ApiError2 apiError = (ApiError2) error;
                // Code 400 breaks out of the switch after the popular-tag request, so it also
                // reaches the message and stop-loading steps below.
                switch (ViewMathUtils.getErrorCode(apiError)) {
                    case 400:
                        this.fragment.requestPopularTags(0, this.requestId, this.scrollUp, "");
                        break;
                    case 401:
                        String errCause = apiError.getErrCause();
                        // A 401 carries a new session token in the error cause; it is stored and
                        // the load retried, and with no token the error is reported.
                        if (errCause != null && !errCause.isEmpty()) {
                            CollageGridPrefs.getAltInstance().setSessionToken(errCause);
                            this.fragment.loadTags(this.requestId, this.scrollUp);
                            return;
                        }
                        break;
                    default:
                        break;
                }
                apiError.getMessage();
                this.fragment.showSnackbarMessage(error.getMessage());
                StickerSearchFragment3.informStopTagLoading(this.fragment, this.requestId, Boolean.valueOf(true));
                return;
            }
            // Errors that are not ApiError2 are logged and shown as a generic cannot-connect
            // message instead of the error's own text.
            ErrorLogger.logError(error);
            this.fragment.showSnackbarMessage(this.fragment.getString(StringResIds.ob_collage_grid_err_no_unable_to_connect));
            StickerSearchFragment3.informStopTagLoading(this.fragment, this.requestId, Boolean.valueOf(true));
        }
    }
}
