/*
 * Handles a failed guest login for one of two screens, chosen by which constructor was used. The
 * home branch stops loading, removes the footer, shows the error state and passes the error
 * message to its activity. Otherwise the image background screen shows its error view. Each branch
 * acts only while its fragment is attached.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Guest login failure: the home list stops loading and shows its error state with the message;
 * the image background list shows its error view.
 */
public final class GuestTokenErrorListener implements Response.ErrorListener {
    public final HomeFragment homeFragment;
    public final ImageBackFragment imageBackFragment;
    public final int page;

    public GuestTokenErrorListener(HomeFragment fragment, int page) {
        this.homeFragment = fragment;
        this.imageBackFragment = null;
        this.page = page;
    }

    public GuestTokenErrorListener(ImageBackFragment fragment) {
        this.homeFragment = null;
        this.imageBackFragment = fragment;
        // page is not read when the error is handled.
        this.page = 1;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The message is logged before any check, even when the fragment has gone.
        Log.e("GuestToken", "doGuestLoginRequest Response:" + volleyError.getMessage());
        if (homeFragment != null) {
            if (AppUtils.isContextValid(homeFragment.activity) && homeFragment.isAdded()) {
                homeFragment.stopLoadingIndicators();
                homeFragment.removeLoadingFooter();
                homeFragment.showErrorState();
                HomeFragment.notifyParentActivity(homeFragment, ErrorLogger.getErrorMessage(volleyError));
            }
            return;
        }
        if (AppUtils.isContextValid(imageBackFragment.getActivity()) && imageBackFragment.isAdded()) {
            ImageBackFragment.showErrorView(imageBackFragment);
        }
    }
}
