/*
 * Handles a failed Volley request for ImageBackFragment. When the host activity is alive and the
 * fragment is attached, ApiError2 responses are sorted by code, and ErrorLogger turns other errors
 * into a message. Either way the user usually sees a snackbar and the fragment's error view. The
 * progress text is hidden on every path, including when the fragment is detached.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;

public final class VolleyErrorHandler implements Response.ErrorListener {
    public final ImageBackFragment fragment;

    public VolleyErrorHandler(ImageBackFragment imageBackFragment) {
        this.fragment = imageBackFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ImageBackFragment imageBackFragment = fragment;
        handleError:
        if (ActivityAliveUtils.isActivityAlive(imageBackFragment.hostActivity) && imageBackFragment.isAdded()) {
            // Codes other than 400 and 401, and a 401 with a null or empty cause, go straight to
            // the snackbar and error view.
            if (volleyError instanceof ApiError2) {
                ApiError2 apiError2 = (ApiError2) volleyError;
                int errorCode = ViewMathUtils.getErrorCode(apiError2);
                // A 400 asks for a new guest token and then also shows the snackbar and error
                // view. A 401 reloads, skipping the error view, only when the error gives a
                // non-empty cause.
                if (errorCode != 400) {
                    if (errorCode == 401) {
                        String errCause = apiError2.getErrCause();
                        if (errCause != null && !errCause.isEmpty()) {
                            ShapeCropConfig.getInstance().title = errCause;
                            imageBackFragment.loadImages();
                            // Leaves the labelled block, so the reload goes straight to hiding the
                            // progress text.
                            break handleError;
                        }
                    }
                } else {
                    imageBackFragment.requestGuestToken();
                }
                apiError2.getMessage();
                String message = volleyError.getMessage();
                // The snackbar needs the recycler view as its anchor and appears only while the
                // activity is alive and the fragment is visible to the user; the error view is
                // shown either way.
                if (imageBackFragment.recyclerView != null && ActivityAliveUtils.isActivityAlive(imageBackFragment.hostActivity) && imageBackFragment.userVisible) {
                    Snackbar.make(imageBackFragment.recyclerView, message, Snackbar.LENGTH_SHORT).show();
                }
                ImageBackFragment.showErrorView(imageBackFragment);
            } else {
                // Non-API errors take the same snackbar and error-view path, with ErrorLogger's
                // message.
                String errorMessage = ErrorLogger.getErrorMessage(volleyError);
                if (imageBackFragment.recyclerView != null && ActivityAliveUtils.isActivityAlive(imageBackFragment.hostActivity) && imageBackFragment.userVisible) {
                    Snackbar.make(imageBackFragment.recyclerView, errorMessage, Snackbar.LENGTH_SHORT).show();
                }
                ImageBackFragment.showErrorView(imageBackFragment);
            }
        }
        View view = imageBackFragment.progressText;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
