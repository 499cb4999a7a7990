/*
 * Handles a failed Volley request for an ErrorFragment, but only while its activity passes
 * isContextValid and the fragment is added. After the progress bar is hidden, an ApiError2 with
 * code 401 stores a non-empty errCause as the session token and calls onUnauthorized. Other
 * ApiError2 codes, 400 after onBadRequest, end in _access$1000. Any other error is logged, the
 * no-internet string goes to _access$1300, then _access$1000 runs.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nra.productmarketingmaker.R;

public final class VolleyErrorListener2 implements Response.ErrorListener {

    public final ErrorFragment owner;


    public VolleyErrorListener2(ErrorFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void onErrorResponse(VolleyError error) {

        ErrorFragment.access$300();
        error.getMessage();

        ErrorFragment fragment = this.owner;
        if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
            fragment.hideProgressBar();
            if (error instanceof ApiError2) {
                ApiError2 apiError = (ApiError2) error;
                ErrorFragment.access$300();
                apiError.getCode();

                int code = apiError.getCode();
                // Only 401 returns early; 400 breaks, so it still reaches _access$1000 like any
                // other code.
                switch (code) {
                    case 400:
                        fragment.onBadRequest();
                        break;
                    case 401:
                        String errCause = apiError.getErrCause();
                        if (errCause != null && !errCause.isEmpty()) {
                            SessionManager.getInstanceG().setSessionToken(errCause);
                        }
                        fragment.onUnauthorized();
                        return;
                    default:
                        break;
                }
                ErrorFragment.access$300();
                apiError.getMessage();

                ErrorFragment._access$1000(fragment);
            } else {
                Activity activity = fragment.activity;
                ErrorLogger.logException(error);
                ErrorFragment.access$300();
                ErrorFragment._access$1300(fragment, fragment.getString(R.string.ob_cs_err_no_internet));
                ErrorFragment._access$1000(fragment);
            }

        }
    }
}
