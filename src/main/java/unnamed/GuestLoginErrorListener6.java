/*
 * Volley error callback that logs the failure message and, while the fragment is still attached to
 * a valid activity, shows the error as a snackbar and then switches the fragment to its error
 * view.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Handles errors of the guest login request made by {@link FrameToolFragment}
 */
public final class GuestLoginErrorListener6 implements Response.ErrorListener {

    public final FrameToolFragment fragment;

    public GuestLoginErrorListener6(final FrameToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(final VolleyError error) {
        Log.e(FrameToolFragment.getLogTag(), "doGuestLoginRequest Response:" + error.getMessage());
        // Nothing is shown once the fragment is detached.
        if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
            Activity activity = fragment.activity;
            fragment.showSnackbar(ErrorLogger.toMessage(error));

            FrameToolFragment.showErrorView(fragment);
        }
    }
}
