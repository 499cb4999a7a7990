/*
 * A Volley error listener for a FrameToolFragment request. It logs the error, then picks a
 * recovery by status code, but only while the fragment's activity is valid and the fragment is
 * attached. A 400 calls fetchStickerCatalog(1); a 401 with a non-empty cause stores that cause as
 * the session token and repeats fetchCatalogList with the saved flag; other failures show the
 * error view. The progress bar is hidden on every path.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nra.productmarketingmaker.R;

public final class FrameToolErrorListener implements Response.ErrorListener {
    public final FrameToolFragment fragment;
    /**
     * Passed unchanged to fetchCatalogList when a 401 supplies a new token.
     */
    public final Boolean retryFlag;

    public FrameToolErrorListener(FrameToolFragment frameToolFragment, Boolean retryFlag) {
        this.fragment = frameToolFragment;
        this.retryFlag = retryFlag;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Log.e(FrameToolFragment.getLogTag(), "Response:" + volleyError.getMessage());
        FrameToolFragment frameToolFragment = this.fragment;
        if (AppUtils.isContextValid(frameToolFragment.activity)) {
            if (frameToolFragment.isAdded()) {
                if (volleyError instanceof ApiError2) {
                    ApiError2 apiError = (ApiError2) volleyError;
                    Log.e(FrameToolFragment.getLogTag(), "Status Code: " + apiError.getCode());
                    int code = apiError.getCode();
                    // A 201 skips both special codes and reaches the generic error view, as does
                    // any unlisted code such as 500.
                    if (code != 201) {
                        if (code == 400) {
                            this.fragment.fetchStickerCatalog(1);
                            this.fragment.hideProgressBar_();
                            return;
                        }
                        if (code == 401) {
                            String errCause = apiError.getErrCause();
                            // A 401 with a null or empty cause only hides the progress bar: no
                            // token is stored and nothing is requested again.
                            if (!(errCause == null || errCause.isEmpty())) {
                                SessionManager.getInstance().setSessionToken(errCause);
                                this.fragment.fetchCatalogList(this.retryFlag);
                            }
                            this.fragment.hideProgressBar_();
                            return;
                        }
                    }
                    Log.e(FrameToolFragment.getLogTag(), "getAllBgImageRequest Response:" + apiError.getMessage());
                    FrameToolFragment.showErrorView(this.fragment);
                } else {
                    Activity activity = frameToolFragment.activity;
                    // Any VolleyError that is not an ApiError2 gets a described message in the
                    // log, plus the error view and a no-internet snackbar.
                    String message = ErrorMessages.describeError(volleyError);
                    Log.e(FrameToolFragment.getLogTag(), "getAllBgImageRequest Response:" + message);
                    FrameToolFragment.showErrorView(this.fragment);
                    this.fragment.showSnackbar(this.fragment.getString(R.string.ob_cs_err_no_internet));
                }
            }
        }
        this.fragment.hideProgressBar_();
    }
}
