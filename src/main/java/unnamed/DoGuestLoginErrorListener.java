/*
 * Volley error handler for the guest login request: it logs the error message, then, only while
 * the host activity is valid and the fragment is still added, updates the error views and shows a
 * snackbar with text that ErrorLogger derives from the error.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DoGuestLoginErrorListener implements Response.ErrorListener {
    public final FreeFontFragment owner;

    public DoGuestLoginErrorListener(final FreeFontFragment _owner) {
        owner = _owner;
    }

    @Override
    public void onErrorResponse(final VolleyError _error) {
        AppUtils.logVerbose(FreeFontFragment.TAG, "doGuestLoginRequest Response:" + _error.getMessage());
        if (ActivityUtils2.isValidActivity(owner.hostActivity)) {
            if (owner.isAdded()) {
                FreeFontFragment.updateErrorVisibility(owner);
                owner.showSnackBar(ErrorLogger.getErrorMessage(_error));
            }
        }
    }
}
