/*
 * Handles a failed font-family search for FontSearchFragment. After stopping the refresh indicator
 * it branches on the error type and status code. A 401 whose error cause is non-empty stores that
 * cause as the auth token in FontConfigManager and reruns the search with the same query, position
 * and retry flag. Every other path logs the message, updates the catalog error view, shows a
 * snackbar and reports the failure for the position.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BgImageErrorListener4 implements Response.ErrorListener {
    public final FontSearchFragment fragment;
    public final int position;
    public final String query;
    public final Boolean retry;

    public BgImageErrorListener4(FontSearchFragment fontSearchFragment, String query, int position, Boolean retry) {
        this.fragment = fontSearchFragment;
        this.position = position;
        this.query = query;
        this.retry = retry;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        FontSearchFragment fontSearchFragment = this.fragment;
        // Nothing runs once the activity is gone or the fragment is detached, so no view is
        // touched after teardown.
        if (ActivityUtils2.isAlive(fontSearchFragment.activity) && fontSearchFragment.isAdded()) {
            FontSearchFragment.stopRefreshing(fontSearchFragment);
            int i = this.position;
            if (volleyError instanceof ApiError2) {
                ApiError2 apiError = (ApiError2) volleyError;
                AppUtils.logVerbose(FontSearchFragment.getLogTag(), "Status Code: " + apiError.getCode());
                int intValue = apiError.getCode();
                // A 400 calls requestWithoutToken and then falls through to the error UI below; a
                // 401 goes to the nested check; any other code goes straight to the error UI.
                if (intValue != 400) {
                    if (intValue == 401) {
                        String errCause = apiError.getErrCause();
                        // With no new token, a 401 ends in the error UI below.
                        if (errCause != null && !errCause.isEmpty()) {
                            FontConfigManager.getInstance().authToken = errCause;
                            fontSearchFragment.searchFontFamilies(this.query, i, this.retry);
                            return;
                        }
                    }
                } else {
                    fontSearchFragment.requestWithoutToken(2, i, true);
                }
                AppUtils.logVerbose(FontSearchFragment.getLogTag(), "getAllBgImageRequest Response:" + apiError.getMessage());
                fontSearchFragment.updateCatalogErrorView();
                ActivityUtils2.showSnackbar(fontSearchFragment.baseActivity, fontSearchFragment.btnSearchFont, fontSearchFragment.anchorView, apiError.getMessage());
                FontSearchFragment.onSearchFontError(fontSearchFragment, i, true);
                return;
            }
            Activity activity = fontSearchFragment.activity;
            // Other VolleyError types are described by ErrorLogger instead of getMessage, then get
            // the same error view, snackbar and failure report.
            String describe = ErrorLogger.describe(volleyError);
            AppUtils.logVerbose(FontSearchFragment.getLogTag(), "getAllBgImageRequest Response:" + describe);
            fontSearchFragment.updateCatalogErrorView();
            ActivityUtils2.showSnackbar(fontSearchFragment.baseActivity, fontSearchFragment.btnSearchFont, fontSearchFragment.anchorView, describe);
            FontSearchFragment.onSearchFontError(fontSearchFragment, i, true);
        }
    }
}
