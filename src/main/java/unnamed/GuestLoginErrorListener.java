/*
 * Volley error handler for a guest login request, serving one of two screens depending on which
 * constructor built it. With a shape list it logs the error, shows a no-internet snackbar and
 * finishes the waiting page load. Otherwise it logs, shows the grid fragment's error view and a
 * connection snackbar. Both paths act only while the host is alive and the fragment is added.
 */
package unnamed;

import com.google.android.material.snackbar.Snackbar;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GuestLoginErrorListener implements Response.ErrorListener {
    public final CollageGridFragment fragment;

    // The shape list's guest login: the page whose load waits for the token.
    public ShapeListFragment shapeList;
    public int page;

    public GuestLoginErrorListener(CollageGridFragment collageGridFragment) {
        this.fragment = collageGridFragment;
    }

    public GuestLoginErrorListener(ShapeListFragment shapeList, int page) {
        // Leaves fragment null, which is why the shapeList branch has to be tested first.
        this.fragment = null;
        this.shapeList = shapeList;
        this.page = page;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // shapeList alone picks the branch. The grid path reads fragment without a null check.
        if (shapeList != null) {
            // No token, so the waiting page load ends with the no-internet message.
            if (ActivityAliveUtils.isAlive(shapeList.activity) && shapeList.isAdded()) {
                ErrorLogger.logError(volleyError);
                if (shapeList.shapeListView != null) {
                    Snackbar.make(shapeList.shapeListView, Strings.ob_cs_err_no_internet, Snackbar.LENGTH_SHORT).show();
                }
                ShapeListFragment.finishLoad(shapeList, page, true);
            }
            // Returns even when the screen is gone, so a shape-list listener never reaches the
            // grid path.
            return;
        }
        CollageGridFragment collageGridFragment = this.fragment;
        // Written before the liveness check, so this log line appears even when the fragment is
        // detached.
        Log.e("IQ", "doGuestLoginRequest Response:" + volleyError.getMessage());
        if (Logger.isActivityValid(collageGridFragment.hostActivity) && collageGridFragment.isAdded()) {
            ErrorLogger.logError(volleyError);
            CollageGridFragment.showErrorView(collageGridFragment);
            collageGridFragment.showSnackbar(collageGridFragment.getString(StringResIds.ob_collage_grid_err_no_unable_to_connect));
        }
    }
}
