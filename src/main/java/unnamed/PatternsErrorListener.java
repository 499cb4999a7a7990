/*
 * Volley error callback for a PatternFragment. When the fragment's activity is still valid and the
 * fragment is added, it logs the error, passes the no-internet message to loadImagePreview and
 * refreshes error visibility. Otherwise the error is ignored.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nra.productmarketingmaker.R;

public final class PatternsErrorListener implements Response.ErrorListener {

    public final PatternFragment fragment;

    public PatternsErrorListener(PatternFragment patternFragment) {
        this.fragment = patternFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.getMessage();
        PatternFragment patternFragment = this.fragment;
        if (AppUtils.isContextValid(patternFragment.activity53) && patternFragment.isAdded()) {
            ErrorLogger.logError(volleyError);
            patternFragment.loadImagePreview(patternFragment.getString(R.string.err_no_internet_patterns));
            PatternFragment.updateErrorVisibility(patternFragment);
        }
    }
}
