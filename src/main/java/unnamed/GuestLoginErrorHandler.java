/*
 * Handles a failed guest session request for the background list. It hides the progress view,
 * then, only while the host is valid and the fragment added, logs the error, removes the loading
 * row and refreshes the empty state.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Guest session error of BackgroundListFragment: logs it, drops the loading row and shows the empty state. */
public final class GuestLoginErrorHandler implements Response.ErrorListener {
    public final BackgroundListFragment fragment;

    public GuestLoginErrorHandler(BackgroundListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        BackgroundListFragment fragment = this.fragment;
        // The progress view is hidden even when the fragment is no longer attached.
        if (fragment.progressIndicator != null) fragment.progressIndicator.setVisibility(View.GONE);
        if (AppUtils.isContextValid(fragment.hostActivity) && fragment.isAdded()) {
            ErrorLogger.logError(error);
            fragment.removeProgressItem();
            fragment.updateEmptyState();
        }
    }
}
