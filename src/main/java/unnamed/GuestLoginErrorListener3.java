/*
 * Handles a failed guest-login Volley request for a BackgroundListFragment. It logs the error
 * message, then passes the error on and refreshes the fragment's empty state.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GuestLoginErrorListener3 implements Response.ErrorListener {
    public final BackgroundListFragment fragment;

    public GuestLoginErrorListener3(BackgroundListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("doGuestLoginRequest Response:");
        stringBuilder.append(volleyError.getMessage());
        Log.e("a8", stringBuilder.toString());
        BackgroundListFragment fragment = this.fragment;
        // The follow-up runs only while the host activity passes the context check and the
        // fragment is still added, so a response that arrives after the fragment is gone is only
        // logged.
        if (AppUtils.isContextValid(fragment.hostActivity) && fragment.isAdded()) {
            ErrorLogger.handleError(volleyError);
            fragment.updateEmptyState();
        }
    }
}
