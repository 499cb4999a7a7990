package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Handles a failed guest login by logging it, then showing the error view and a connection
 * snackbar.
 */
public final class GuestLoginErrorListener implements Response.ErrorListener {
    public final CollageGridFragment fragment;

    public GuestLoginErrorListener(CollageGridFragment collageGridFragment) {
        this.fragment = collageGridFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        CollageGridFragment collageGridFragment = this.fragment;
        Log.e("IQ", "doGuestLoginRequest Response:" + volleyError.getMessage());
        // The UI is updated only while the host activity is valid and the fragment is attached.
        // Logcat output happens regardless.
        if (Logger.isActivityValid(collageGridFragment.hostActivity) && collageGridFragment.isAdded()) {
            ErrorLogger.logError(volleyError);
            CollageGridFragment.showErrorView(collageGridFragment);
            collageGridFragment.showSnackbar(collageGridFragment.getString(StringResIds.ob_collage_grid_err_no_unable_to_connect));
        }
    }
}
