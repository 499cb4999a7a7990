package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nra.productmarketingmaker.R;

/**
 * Volley error handler for one page request of the text effect list. It keeps the page number and
 * retry flag so it can re-issue that same request.
 */
public final class PageErrorResponseListener implements Response.ErrorListener {

    public final TextEffectListFragment fragment;

    public final Integer page;
    public final Boolean isAutoRetry;

    public PageErrorResponseListener(TextEffectListFragment textEffectListFragment, Integer num, Boolean bool) {
        this.fragment = textEffectListFragment;
        this.page = num;
        this.isAutoRetry = bool;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        TextEffectListFragment textEffectListFragment = this.fragment;
        View view = textEffectListFragment.progressIndicator;
        if (view != null) {
            // The spinner is hidden even when the fragment is no longer attached.
            view.setVisibility(View.GONE);
        }
        // Past this point the UI is only touched while the host is valid and the fragment is
        // added.
        if (AppUtils.isContextValid(textEffectListFragment.activity) && textEffectListFragment.isAdded()) {
            Integer num = this.page;
            if (!(volleyError instanceof ApiError2)) {
                ErrorLogger.log(volleyError);
                textEffectListFragment.showSnackbar(textEffectListFragment.getString(R.string.err_no_internet_text_theme));
                // Errors that are not ApiError2 show the no-internet message and mark the page
                // loaded, passing true.
                TextEffectListFragment.onItemsLoaded(textEffectListFragment, num, true);
                return;
            }
            ApiError2 apiError = (ApiError2) volleyError;
            int errorCode = ViewMathUtils.getErrorCode(apiError);
            Boolean isAutoRetry = this.isAutoRetry;
            // 400 retries the page without auth, then still falls through to the snackbar. 401
            // with a non-empty cause stores it as the session token and refetches. 401 with an
            // empty cause falls through to the snackbar.
            if (errorCode != 400) {
                if (errorCode == 401) {
                    String errCause = apiError.getErrCause();
                    if (errCause != null && !errCause.isEmpty()) {
                        SessionManager.getInstance().setSessionToken(errCause);
                        textEffectListFragment.fetchPage(num, isAutoRetry);
                        return;
                    }
                }
            } else {
                textEffectListFragment.fetchPageWithoutAuth(num, isAutoRetry);
            }
            apiError.getMessage();
            textEffectListFragment.showSnackbar(volleyError.getMessage());
            TextEffectListFragment.onItemsLoaded(textEffectListFragment, num, true);
        }
    }
}
