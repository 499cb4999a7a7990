/*
 * Handles a failed guest-session request of PatternFragment: it logs the error, shows a message
 * and the error view, then hides the progress indicator.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nra.productmarketingmaker.R;

/** Guest session error of PatternFragment: the message and the error view are shown. */
public final class ErrorListener implements Response.ErrorListener {
    public final PatternFragment fragment;

    public ErrorListener(PatternFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        PatternFragment fragment = this.fragment;
        if (AppUtils.isContextValid(fragment.activity53) && fragment.isAdded()) {
            ErrorLogger.logError(error);
            // An ApiError2 carries the server's own text; any other error is shown as the
            // no-internet string.
            String message = error instanceof ApiError2 ? error.getMessage()
                    : fragment.getString(R.string.err_no_internet_patterns);
            fragment.loadImagePreview(message);
            PatternFragment.updateErrorVisibility(fragment);
        }
        // This line is outside the check, so the spinner is hidden even when the fragment is no
        // longer attached.
        if (fragment.progressIndicator != null) fragment.progressIndicator.setVisibility(View.GONE);
    }
}
