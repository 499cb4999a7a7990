/*
 * Handles a failed Volley request for a LearnDesignFragment. When the host activity is valid and
 * the fragment is attached, it logs the error and hides the error state. It then shows the list
 * again and passes the stored action with a true flag to handleLoadResult. Last, it shows a
 * no-internet message.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nra.productmarketingmaker.R;

public final class FragmentRetryErrorListener implements Response.ErrorListener {

    public final int action;
    public final LearnDesignFragment fragment;

    public FragmentRetryErrorListener(LearnDesignFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.getMessage();
        LearnDesignFragment fragment = this.fragment;

        // Both guards return before logging, so errors arriving after the fragment is gone are
        // dropped without any effect.
        if (!AppUtils.isContextValid(fragment.hostActivity)) return;
        if (!fragment.isAdded()) return;

        ErrorLogger.logError(volleyError);
        fragment.hideError();

        View emptyView = fragment.emptyView;
        // The empty view is swapped for the list only when both views exist.
        if (emptyView != null && fragment.recyclerView != null) {
            emptyView.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.VISIBLE);
        }
        LearnDesignFragment.handleLoadResult(fragment, action, true);
        LearnDesignFragment.showMessage(fragment, fragment.getString(R.string.err_no_internet_design));
    }
}
