/*
 * Handles a failed Volley request for a PatternFragment, choosing a recovery or message by failure
 * type and error code. For ApiError2, the code from ViewMathUtils.getErrorCode decides the path. A
 * 401 with a non-empty cause stores that cause as the session token and reloads the catalog. A 400
 * calls fetchPatternCategories before showing the message, and any other code just shows it. Other
 * VolleyErrors are logged and replaced with a no-internet message.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nra.productmarketingmaker.R;

public final class FragmentErrorListener3 implements Response.ErrorListener {
    public final PatternFragment fragment;
    public final Boolean showRetry;

    public FragmentErrorListener3(PatternFragment fragment, Boolean showRetry) {
        this.fragment = fragment;
        this.showRetry = showRetry;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.getMessage();
        PatternFragment fragment = this.fragment;
        // When the activity is invalid or the fragment is detached, no message is shown and only
        // the progress indicator below is handled.
        if (AppUtils.isContextValid(fragment.activity53) && fragment.isAdded()) {
            if (volleyError instanceof ApiError2) {
                ApiError2 apiError = (ApiError2) volleyError;
                int errorCode = ViewMathUtils.getErrorCode(apiError);
                if (errorCode != 401) {
                    if (errorCode != 400) {
                        apiError.getMessage();
                        fragment.loadImagePreview(volleyError.getMessage());
                        PatternFragment.updateErrorVisibility(fragment);
                    } else {
                        fragment.fetchPatternCategories();
                        apiError.getMessage();
                        fragment.loadImagePreview(volleyError.getMessage());
                        PatternFragment.updateErrorVisibility(fragment);
                    }
                } else {
                    String errCause = apiError.getErrCause();
                    if (errCause != null && !errCause.isEmpty()) {
                        SessionManager.getInstanceG().setSessionToken(errCause);
                        // Retries the catalog load with the same showRetry flag this listener was
                        // built with.
                        fragment.loadPatternCatalog(this.showRetry);
                    } else {
                        fragment.loadImagePreview(volleyError.getMessage());
                        PatternFragment.updateErrorVisibility(fragment);
                    }
                }
            } else {
                ErrorLogger.logError(volleyError);
                fragment.loadImagePreview(fragment.getString(R.string.err_no_internet_patterns));
                PatternFragment.updateErrorVisibility(fragment);
            }
        }
        // Runs after every branch, even for a detached fragment, so the spinner is cleared after
        // any error.
        View view = fragment.progressIndicator;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
