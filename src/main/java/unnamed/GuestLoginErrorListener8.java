/*
 * Volley error callback for a PatternGridFragment request. It logs the error, then, only while the
 * fragment's activity is valid and the fragment is attached, refreshes the empty state and shows a
 * connection error through a CollageGridFragment parent.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GuestLoginErrorListener8 implements Response.ErrorListener {
    public final PatternGridFragment fragment;

    public GuestLoginErrorListener8(PatternGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String message;
        Log.e("AQ", "doGuestLoginRequest Response:" + error.getMessage());
        // getString below needs an attached fragment, so returning early avoids an
        // IllegalStateException.
        if (!Logger.isActivityValid(fragment.activity3) || !fragment.isAdded()) {
            return;
        }

        ErrorLogger.getErrorMessage(error);

        fragment.updateEmptyState();
        message = fragment.getString(StringResIds.ob_collage_grid_err_no_unable_to_connect);
        // Show a snack bar message
        Fragment parentFragment = fragment.getParentFragment();
        // With any other parent, or none, the message is built but not shown.
        if (parentFragment != null && parentFragment instanceof CollageGridFragment) {
            ((CollageGridFragment) parentFragment).showSnackbar(message);
        }
    }
}
