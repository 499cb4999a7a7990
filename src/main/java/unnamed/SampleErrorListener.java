/*
 * Handles a failed Volley request for one of two screens. For a sample image list, the error
 * description goes to applyBackground and the page load is marked failed. For a font tag search,
 * the error's type and status code decide between retrying and reporting. Exactly one of owner and
 * sampleFragment is set, depending on which constructor was used.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SampleErrorListener implements Response.ErrorListener {
    public final FontSearchFragment owner;
    public final int requestId;
    public final boolean showToast;

    // Set instead of owner for the guest login of the sample image list.
    public final SampleImageListFragment sampleFragment;

    /**
     * Font search variant; requestId and showToast are reused when the request is retried.
     */
    public SampleErrorListener(final FontSearchFragment owner, final int requestId, final boolean showToast) {
        this.owner = owner;
        this.sampleFragment = null;
        this.requestId = requestId;
        this.showToast = showToast;
    }

    /**
     * The sample list variant always sets showToast to true.
     */
    public SampleErrorListener(final SampleImageListFragment sampleFragment, final int requestId) {
        this.owner = null;
        this.sampleFragment = sampleFragment;
        this.requestId = requestId;
        this.showToast = true;
    }

    @Override
    public final void onErrorResponse(final VolleyError error) {
        if (sampleFragment != null) {
            // No token could be had: the message is shown and the page load ends as failed.
            if (AppUtils.isContextValid(sampleFragment.activity22) && sampleFragment.isAdded()) {
                SampleImageListFragment.applyBackground(sampleFragment, ErrorLogger.describe(error));
                SampleImageListFragment.handleLoadResult(sampleFragment, requestId, true);
            }
            return;
        }
        // Nothing happens once the activity is invalid or the fragment is detached, so no UI is
        // touched after that.
        if (ActivityUtils2.isActivityValid(owner.activity) && owner.isAdded()) {
            if (error instanceof ApiError2) {
                final int code = ((ApiError2) error).getCode();
                Log.e(FontSearchFragment.getLogTag(), "Status Code: " + code);
                switch (code) {
                    // On 401 the error cause carries a replacement token; the request is retried
                    // with it, and the load ends as failed when the cause is empty.
                    case 401:
                        final String newToken = ((ApiError2) error).getErrCause();
                        if (newToken != null && !newToken.isEmpty()) {
                            FontConfigManager.getInstance().authToken = newToken;
                            owner.loadTagPage(requestId, showToast);
                            return;
                        }
                        owner.updateSearchErrorView();
                        FontSearchFragment.onTagListError(owner, requestId, true);
                        return;
                    case 400:
                        // Asks for the page again through requestWithoutToken with the same
                        // requestId and showToast.
                        owner.requestWithoutToken(1, requestId, showToast);
                        // falls through to report the error
                    default:
                        // Every other code shows the message, updates the error view and marks the
                        // load as failed.
                        final String message = ((ApiError2) error).getMessage();
                        ActivityUtils2.showErrorMessage(owner.baseActivity, owner.btnSearchFont, owner.anchorView, message);
                        owner.updateSearchErrorView();
                        FontSearchFragment.onTagListError(owner, requestId, true);
                        return;
                }
            } else {
                // Errors other than ApiError2 carry no code, so their description is logged and
                // shown instead.
                final String desc = ErrorLogger.describe(error);
                Log.e(FontSearchFragment.getLogTag(), "getAllSample Response:" + desc);
                ActivityUtils2.showErrorMessage(owner.baseActivity, owner.btnSearchFont, owner.anchorView, desc);
                owner.updateSearchErrorView();
                FontSearchFragment.onTagListError(owner, requestId, true);
                return;
            }
        }
    }
}
