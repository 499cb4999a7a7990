/*
 * Handles a failed page request from LearnDesignFragment and keeps the request id and refresh flag
 * so the same request can be sent again. Nothing happens once the host activity is no longer
 * valid. A 400 reply asks the fragment for a fallback page, and a 401 that carries a new token
 * stores that token in the session and reloads the page. Any other API error, or a non-API
 * failure, shows a message and reports the load as failed.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nra.productmarketingmaker.R;

public final class ApiErrorListener2 implements Response.ErrorListener {
    public final LearnDesignFragment fragment;
    public final Boolean forceRefresh;
    public final Integer requestId;

    public ApiErrorListener2(LearnDesignFragment fragment, Integer requestId, Boolean forceRefresh) {
        this.fragment = fragment;
        this.requestId = requestId;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        LearnDesignFragment fragment = this.fragment;
        if (AppUtils.isContextValid(fragment.hostActivity)) {
            if (volleyError instanceof ApiError2) {
                ApiError2 apiError = (ApiError2) volleyError;
                int code = ViewMathUtils.getErrorCode(apiError);
                if (code == 400) {
                    fragment.requestFallbackPage(this.requestId, this.forceRefresh);
                } else if (code == 401) {
                    String token = apiError.getErrCause();
                    if (token != null && !token.isEmpty()) {
                        SessionManager.getInstanceG().setSessionToken(token);
                        fragment.loadPage(this.requestId, this.forceRefresh);
                    }
                    // A 401 without a usable token returns here with no message and no load
                    // result.
                    return;
                }
                apiError.getMessage();
                LearnDesignFragment.showMessage(fragment, volleyError.getMessage());
                LearnDesignFragment.handleLoadResult(fragment, this.requestId, true);
            } else {
                ErrorLogger.logError(volleyError);
                LearnDesignFragment.showMessage(fragment, fragment.getString(R.string.err_no_internet_design));
                LearnDesignFragment.handleLoadResult(fragment, this.requestId, true);
            }
        }
    }
}
