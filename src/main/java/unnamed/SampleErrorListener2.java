/*
 * Handles a failed page request from StickerSearchFragment3. It first clears the fragment's
 * pending flag and stops if the fragment is no longer attached to a valid activity. An ApiError2
 * with code 401 and a non-empty cause stores that cause as the session token and retries loadPages
 * with the same arguments. A 400 first calls requestPopularTags, then like every other code shows
 * the error message and stops image loading. Non-API errors show the no-internet message instead.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SampleErrorListener2 implements Response.ErrorListener {
    /**
     * The fields hold the failed request's arguments, which are passed back unchanged to the retry
     * and fallback calls.
     */
    public final StickerSearchFragment3 owner;
    public final Integer categoryId;
    public final Boolean refresh;
    public final String source;

    public SampleErrorListener2(StickerSearchFragment3 owner, Integer categoryId, Boolean refresh, String source) {
        this.owner = owner;
        this.categoryId = categoryId;
        this.refresh = refresh;
        this.source = source;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Cleared before the attachment check, so the flag resets even when the fragment is gone.
        owner.hasPendingRequest = Boolean.FALSE;
        if (!Logger.isValidActivity(owner.activity) || !owner.isAdded()) {
            return;
        }
        if (volleyError instanceof ApiError2) {
            ApiError2 apiError2 = (ApiError2) volleyError;
            Log.e("tS", "Status Code: " + apiError2.getCode());
            int code = apiError2.getCode();
            // 401 with an empty cause shows the message and ends the page as failed.
            if (code != 400) {
                if (code == 401) {
                    String errCause = apiError2.getErrCause();
                    if (errCause != null && !errCause.isEmpty()) {
                        // The error cause becomes the new session token, and the identical request
                        // is replayed.
                        CollageGridPrefs.getAltInstance().setSessionToken(errCause);
                        Log.e("tS", "onErrorResponse: called from error");
                        owner.loadPages(refresh, categoryId, source);
                        return;
                    }
                }
            } else {
                // After the 400 fallback, the snackbar and informStopImageLoading still run below.
                owner.requestPopularTags(1, categoryId, refresh, source);
            }
            Log.e("tS", "getAllSample Response:" + apiError2.getMessage());
            owner.showSnackbarMessage(volleyError.getMessage());
            StickerSearchFragment3.informStopImageLoading(owner, categoryId, true);
            return;
        }
        // Any other Volley error, such as a timeout or no connection, gets the fixed string
        // resource rather than the error's own message.
        Log.e("tS", "getAllSample Response:" + ErrorLogger.getErrorMessage(volleyError));
        owner.showSnackbarMessage(owner.getString(StringResIds.ob_collage_grid_err_no_internet_templates));
        StickerSearchFragment3.informStopImageLoading(owner, categoryId, true);
    }
}
