/*
 * Volley error callback for a LearnToolsFragment request that is given a request code. When the
 * fragment is still attached with a valid activity, it logs the error, hides the error view, shows
 * the list in place of the empty view, applies the result for that code with the flag true, and
 * shows the no-internet message.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nra.productmarketingmaker.R;

public final class NoInternetErrorListener implements Response.ErrorListener {
    public final LearnToolsFragment fragment;
    public final int requestCode;

    public NoInternetErrorListener(LearnToolsFragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.getMessage();
        LearnToolsFragment f = this.fragment;
        // The guard is needed because the error can arrive after the fragment is detached, and
        // getString on an unattached fragment throws IllegalStateException.
        if (AppUtils.isContextValid(f.activity) && f.isAdded()) {
            ErrorLogger.logError(error);
            f.hideErrorView();
            View view = f.emptyView;
            // Both views must exist before toggling.
            if (view != null && f.listView != null) {
                view.setVisibility(View.GONE);
                f.listView.setVisibility(View.VISIBLE);
            }
            // The request code tells applyResult which request failed.
            LearnToolsFragment.applyResult(f, this.requestCode, true);
            LearnToolsFragment.showMessage(f, f.getString(R.string.err_no_internet_tools));
        }
    }
}
