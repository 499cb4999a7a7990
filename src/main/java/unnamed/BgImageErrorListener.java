/*
 * Handles a failed background-image request for a FreeFontFragment and decides whether to retry or
 * show the error. It does nothing if the host activity is not valid or the fragment is not
 * attached. Otherwise it hides the download progress and branches on the error type and its status
 * code.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BgImageErrorListener implements Response.ErrorListener {
    public final int requestType;
    public final FreeFontFragment fragment;

    public BgImageErrorListener(FreeFontFragment freeFontFragment, int requestType) {
        this.fragment = freeFontFragment;
        this.requestType = requestType;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        String TAG = FreeFontFragment.TAG;
        AppUtils.logVerbose(TAG, "Response:" + error.getMessage());
        FreeFontFragment fragment = this.fragment;
        // Both guards must pass before any fragment UI call, so an error that arrives after the
        // screen is gone is only logged.
        if (!ActivityUtils2.isActivityValid(fragment.hostActivity)) {
            return;
        }
        if (!fragment.isAdded()) {
            return;
        }
        // Progress is hidden before branching, so every path past the guards ends with it hidden,
        // including the early return on 401.
        fragment.hideDownloadProgress(true);
        if (error instanceof ApiError2) {
            ApiError2 err = (ApiError2) error;

            AppUtils.logVerbose(TAG, "Status Code: " + err.getCode());
            int requestType = this.requestType;
            switch (err.getCode()) {
                case 400:
                    // Status 400 asks for the request again with first argument 2. The break then
                    // falls through to the error display below, so the snackbar is still shown.
                    fragment.requestApi(2, requestType);
                    break;
                case 401:
                    // Status 401 stores a non-empty cause as the shared auth token and reloads the
                    // catalog. It returns without any error UI, even when the cause is null or
                    // empty.
                    String errCause = err.getErrCause();
                    if (errCause != null && !errCause.isEmpty()) {
                        FontConfigManager.getInstance().authToken = errCause;
                        fragment.downloadCatalog(requestType);
                    }
                    return;
            }
            AppUtils.logVerbose(TAG, "getAllBgImageRequest Response:" + err.getMessage());
            FreeFontFragment.updateErrorVisibility(fragment);
            fragment.showSnackBar(err.getMessage());
        } else {
            String errMessage = ErrorLogger.getErrorMessage(error);
            AppUtils.logVerbose(TAG, "getAllBgImageRequest Response:" + errMessage);
            FreeFontFragment.updateErrorVisibility(fragment);
            fragment.showSnackBar(errMessage);
        }
    }
}
