/*
 * Handles a failed Volley request for a ShapeListFragment and ignores it once the fragment's
 * activity is gone or the fragment is detached. An ApiError2 with code 400 first starts a guest
 * login. Code 401 with a non-empty cause passes that cause to the refresh callback, stores it in
 * ShapeCropConfig, reloads the page and returns. Every other error, 400 included, shows a Snackbar
 * and ends with finishLoad, using the API message or, for non-API errors, a no-internet text after
 * logging.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;

public final class VolleyErrorHandler2 implements Response.ErrorListener {
    public final ShapeListFragment fragment;
    public final Integer requestId;
    public final boolean retryOnFailure;

    public VolleyErrorHandler2(ShapeListFragment shapeListFragment, Integer requestId, boolean retryOnFailure) {
        this.fragment = shapeListFragment;
        this.requestId = requestId;
        this.retryOnFailure = retryOnFailure;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        final ShapeListFragment shapeListFragment = this.fragment;
        // With the activity gone or the fragment detached the error is dropped, and finishLoad is
        // never called for this request.
        if (ActivityAliveUtils.isAlive(shapeListFragment.activity) && shapeListFragment.isAdded()) {
            boolean isApiError = volleyError instanceof ApiError2;
            Integer num = this.requestId;
            if (isApiError) {
                ApiError2 apiError2 = (ApiError2) volleyError;
                int errorCode = ViewMathUtils.getErrorCode(apiError2);
                if (errorCode == 400) {
                    // No return follows, so after starting the guest login this path still shows
                    // the error message and calls finishLoad below.
                    shapeListFragment.requestGuestLogin(num, this.retryOnFailure);
                } else if (errorCode == 401) {
                    String errCause = apiError2.getErrCause();
                    // A null or empty cause skips the refresh and falls through to the generic
                    // message handling.
                    if (errCause != null && !errCause.isEmpty()) {
                        AuthCallback authCallback = shapeListFragment.catalogFilter;
                        if (authCallback != null) {
                            // The callback is optional; the config update and page reload below
                            // run even when catalogFilter is null.
                            authCallback.onRefreshToken(errCause);
                        }
                        ShapeCropConfig.getInstance().title = errCause;
                        // Returns without a Snackbar or finishLoad; loadPage gets the same retry
                        // flag and requestId.
                        shapeListFragment.loadPage(this.retryOnFailure, num);
                        return;
                    }
                }
                apiError2.getMessage();
                String errorMessage = volleyError.getMessage();
                View view = shapeListFragment.shapeListView;
                // The activity is checked again and the list view must be present, because the
                // Snackbar needs a view to attach to.
                if (view != null && ActivityAliveUtils.isAlive(shapeListFragment.activity)) {
                    Snackbar.make(view, errorMessage, Snackbar.LENGTH_SHORT).show();
                }
                ShapeListFragment.finishLoad(shapeListFragment, num, true);
                return;
            }
            ErrorLogger.log(volleyError);
            // Every error that is not an ApiError2, whatever its cause, is reported with the
            // no-internet string resource.
            final int i = Strings.ob_cs_err_no_internet;
            View shapeListView = shapeListFragment.shapeListView;
            if (shapeListView != null && ActivityAliveUtils.isAlive(shapeListFragment.activity)) {
                Snackbar.make(shapeListView, i, Snackbar.LENGTH_SHORT).show();
            }
            ShapeListFragment.finishLoad(shapeListFragment, num, true);
        }
    }
}
