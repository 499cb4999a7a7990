/*
 * Handles a failed font catalog request for FontSearchFragment, acting only while the fragment's
 * activity is valid and the fragment is added. It first reports the failure through
 * onDownloadError(true) and then branches on the error type. Plain Volley errors become a snackbar
 * message. For ApiError2, the status code decides whether to retry without a token, refresh the
 * auth token and download again, or show the server message.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BgImageErrorListener5 implements Response.ErrorListener {
    /**
     * Fragment that receives the outcome; requestType is passed unchanged to the retry and
     * download calls.
     */
    public final FontSearchFragment this$0;
    public final int requestType;

    public BgImageErrorListener5(FontSearchFragment fontSearchFragment, int i) {
        this.this$0 = fontSearchFragment;
        this.requestType = i;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        AppUtils.logVerbose(FontSearchFragment.getLogTag(), "Response:" + volleyError.getMessage());
        FontSearchFragment fontSearchFragment = this.this$0;
        if (ActivityUtils2.isActivityValid(fontSearchFragment.activity) && fontSearchFragment.isAdded()) {
            fontSearchFragment.onDownloadError(true);
            if (!(volleyError instanceof ApiError2)) {
                Activity activity = fontSearchFragment.activity;
                String errorMessage = ErrorLogger.toErrorMessage(volleyError);
                fontSearchFragment.updateCatalogErrorView();
                ActivityUtils2.showSnackbar(fontSearchFragment.baseActivity, fontSearchFragment.btnSearchFont, fontSearchFragment.anchorView, errorMessage);
                return;
            }
            ApiError2 apiError = (ApiError2) volleyError;
            AppUtils.logVerbose(FontSearchFragment.getLogTag(), "Status Code: " + apiError.getCode());
            int code = apiError.getCode();
            int i = this.requestType;
            // A 400 starts a tokenless retry but does not return, so execution continues to the
            // logging, error view and snackbar below.
            if (code == 400) {
                fontSearchFragment.requestWithoutToken(2, i, true);
            } else if (code == 401) {
                String errCause = apiError.getErrCause();
                // A 401 with a null or empty cause ends silently, with no error view or snackbar.
                if (errCause != null && !errCause.isEmpty()) {
                    FontConfigManager.getInstance().authToken = errCause;
                    fontSearchFragment.downloadFontFamily(i);
                    return;
                }
                return;
            }
            AppUtils.logVerbose(FontSearchFragment.getLogTag(), "getAllBgImageRequest Response:" + apiError.getMessage());
            fontSearchFragment.updateCatalogErrorView();
            ActivityUtils2.showSnackbar(fontSearchFragment.baseActivity, fontSearchFragment.btnSearchFont, fontSearchFragment.anchorView, apiError.getMessage());
        }
    }
}
