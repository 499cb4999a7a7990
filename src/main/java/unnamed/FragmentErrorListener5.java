/*
 * Handles a failed tag-load request for StickerSearchFragment2 and does nothing once the fragment
 * is detached or its activity is no longer valid. A server error branches on its status code. A
 * 401 with a cause stores that cause as the session token and reloads the tags. A 400 starts a raw
 * search. The remaining server errors show their message. Errors that are not server errors are
 * logged and show a no-internet message. Each path except the 401 reload ends by calling
 * finishTagsLoad for the page.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nra.productmarketingmaker.R;

public final class FragmentErrorListener5 implements Response.ErrorListener {
    public final StickerSearchFragment2 fragment;
    public final Integer page;
    public final Boolean refresh;

    public FragmentErrorListener5(StickerSearchFragment2 stickerSearchFragment2
            , Integer page, Boolean refresh) {
        this.fragment = stickerSearchFragment2;
        this.page = page;
        this.refresh = refresh;
    }

    public final void onErrorResponse(VolleyError volleyError) {
        StickerSearchFragment2 fragment = this.fragment;
        if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
            Integer page = this.page;
            if (volleyError instanceof ApiError2) {
                ApiError2 serverError = (ApiError2) volleyError;
                int statusCode = ViewMathUtils.getErrorCode(serverError);
                Boolean refresh = this.refresh;
                if (statusCode != 400) {
                    // A 401 with a non-empty cause stores it as the session token and retries
                    // without showing an error. With a null or empty cause the error is shown.
                    if (statusCode == 401) {
                        String errCause = serverError.getErrCause();
                        if (errCause != null && !errCause.isEmpty()) {
                            SessionManager.getTokenInstance().setSessionToken(errCause);
                            fragment.loadTags(page, refresh);
                            return;
                        }
                    }
                } else {
                    // After starting the raw search for the same page and refresh flag, a 400
                    // still falls through to show the error and finish the load.
                    fragment.requestRawSearch(0, page, refresh, "");
                }
                serverError.getMessage();
                fragment.showSnackbar(volleyError.getMessage());
                StickerSearchFragment2.finishTagsLoad(fragment, page, true);
            } else {
                // Only failures that are not ApiError2 reach the error logger; server errors are
                // shown but not logged.
                ErrorLogger.logError(volleyError);
                fragment.showSnackbar(fragment.getString(R.string.err_no_internet_tag));
                StickerSearchFragment2.finishTagsLoad(fragment, page, true);
            }
        }
    }
}
