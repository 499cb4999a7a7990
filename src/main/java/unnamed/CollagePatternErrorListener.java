/*
 * Handles a failed request for one page of collage patterns. It keeps the page index and flag so
 * that a retry reloads the same page. Once the host checks pass, it hides the progress indicator.
 * The API status code then decides between switching to a public page request, storing a new
 * session token and reloading, or showing a snackbar in the parent grid fragment and marking the
 * page load complete.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CollagePatternErrorListener implements Response.ErrorListener {
    public final PatternGridFragment fragment;
    /**
     * pageIndex and showError are passed unchanged to whichever reload or completion call runs.
     */
    public final Integer pageIndex;
    public final Boolean showError;

    public CollagePatternErrorListener(PatternGridFragment patternGridFragment, Integer pageIndex, Boolean bool) {
        this.fragment = patternGridFragment;
        this.pageIndex = pageIndex;
        this.showError = bool;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Log.e("AQ", "Response:" + volleyError.getMessage());

        PatternGridFragment target = this.fragment;
        // When the activity is invalid or the fragment is not added, only the log line above runs.
        if (Logger.isActivityValid(target.activity3) && target.isAdded()) {
            View view = target.progressIndicator;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            if (volleyError instanceof ApiError2) {
                ApiError2 apiError = (ApiError2) volleyError;
                Log.e("AQ", "Status Code: " + apiError.getCode());
                int code = apiError.getCode();
                // A 201 falls through to error reporting in the same way as any unlisted code. A
                // 400 switches to requestPublicPage and returns without marking the page complete.
                // A 401 with a non-empty cause stores it as the session token and reloads the
                // page.
                if (code != 201) {
                    if (code != 400) {
                        if (code == 401) {
                            String errCause = apiError.getErrCause();
                            // A 401 with no token in errCause ends like other codes below.
                            if (errCause != null && !errCause.isEmpty()) {
                                CollageGridPrefs.getAltInstance().setSessionToken(errCause);
                                target.loadPatternPage(this.pageIndex, this.showError);
                                return;
                            }
                        }
                    } else {
                        target.requestPublicPage(this.pageIndex, this.showError);
                        return;
                    }
                }
                apiError.getMessage();
                // The snackbar text is the error's own message, which can be null.
                String message = volleyError.getMessage();
                Fragment parentFragment = target.getParentFragment();
                // The snackbar appears only when the parent is a CollageGridFragment, but
                // completePageLoad runs with true either way, so the page load always finishes on
                // this path.
                if (parentFragment != null && (parentFragment instanceof CollageGridFragment)) {
                    ((CollageGridFragment) parentFragment).showSnackbar(message);
                }
                PatternGridFragment.completePageLoad(target, this.pageIndex, true);
                return;
            }
            ErrorLogger.getErrorMessage(volleyError);
            // Errors that are not API errors show a fixed no-internet string resource instead of
            // the error text.
            String noInternetMessage = target.getString(StringResIds.ob_collage_err_no_internet_patterns);
            Fragment parentFragment = target.getParentFragment();
            if (parentFragment != null && (parentFragment instanceof CollageGridFragment)) {
                ((CollageGridFragment) parentFragment).showSnackbar(noInternetMessage);
            }
            PatternGridFragment.completePageLoad(target, this.pageIndex, true);
        }
    }
}
