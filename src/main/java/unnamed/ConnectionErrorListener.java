/*
 * Handles a failed Volley request for the editor fragment. It logs the error message and then
 * shows a no-connection snackbar and the empty or error view.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nra.productmarketingmaker.R;

public final class ConnectionErrorListener implements Response.ErrorListener {
    public final ImageOverlayEditorFragment fragment;

    public ConnectionErrorListener(ImageOverlayEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Log.e(ImageOverlayEditorFragment.getLogTag(), "doGuestLoginRequest Response:" + volleyError.getMessage());
        ImageOverlayEditorFragment fragment = this.fragment;
        // Fragment.getString needs an attached fragment, so the UI steps are skipped once the
        // fragment is detached or its activity is gone.
        if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
            String errorMessage = fragment.getString(R.string.err_no_unable_to_connect);
            fragment.showSnackbarMessage(errorMessage);
            fragment.showEmptyOrErrorView();
        }
    }
}
