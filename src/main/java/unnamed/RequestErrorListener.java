/*
 * Handles a failed request for BaseFragment2, acting only while the fragment is added and its
 * activity is valid. An ApiError2 with code 401 and a non-empty cause stores that cause as the
 * session token and calls caffeine with fromSignup. Code 400 sets request state 1, then runs the
 * shared error handling. Any other code or error type goes straight to handleRequestError.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RequestErrorListener implements Response.ErrorListener {
    public final BaseFragment2 fragment;

    public final Boolean fromSignup;

    public RequestErrorListener(BaseFragment2 fragment, Boolean fromSignup) {
        this.fragment = fragment;
        this.fromSignup = fromSignup;
    }

    public final void onErrorResponse(VolleyError error) {
        BaseFragment2.getLogTag();
        error.getMessage();
        BaseFragment2 fragment = this.fragment;
        if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
            if (error instanceof ApiError2) {
                ApiError2 apiError = (ApiError2) error;
                BaseFragment2.getLogTag();
                apiError.getCode();
                int code = apiError.getCode();
                if (code != 400) {
                    if (code != 401) {
                        BaseFragment2.getLogTag();
                        apiError.getMessage();
                        BaseFragment2.handleRequestError(fragment);
                    } else {
                        String errCause = apiError.getErrCause();
                        // A 401 with a null or empty cause skips both steps, so only the loading
                        // dialog gets cancelled.
                        if (errCause != null && !errCause.isEmpty()) {
                            SessionManager.getInstanceG().setSessionToken(errCause);
                            BaseFragment2.caffeine(fragment, this.fromSignup);
                        }
                    }
                } else {
                    fragment.setRequestState(1);
                    BaseFragment2.getLogTag();
                    apiError.getMessage();
                    BaseFragment2.handleRequestError(fragment);
                }
            } else {
                Activity activity = fragment.activity;
                ErrorLogger.getErrorMessage(error);
                BaseFragment2.getLogTag();
                BaseFragment2.handleRequestError(fragment);
            }
        }

        // Sits outside the attached check, so the dialog is cancelled even for a detached
        // fragment.
        BaseFragment2.cancelLoadingDialog(fragment);
    }
}
