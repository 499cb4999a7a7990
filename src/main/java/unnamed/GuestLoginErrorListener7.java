/*
 * Volley error listener for a guest-login request made from StickerSearchFragment3. It always logs
 * the error message first. Only while the fragment's activity is reported valid and the fragment
 * is attached does it report the error and restore the page: requestType 0 stops tag loading for
 * the stored page and shows the connection message, while 1 stops image loading and shows the
 * no-internet templates message.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GuestLoginErrorListener7 implements Response.ErrorListener {
    public final StickerSearchFragment3 fragment;
    public final int requestType;
    public final int page;

    public GuestLoginErrorListener7(StickerSearchFragment3 fragment, int requestType, int page) {
        this.fragment = fragment;
        this.requestType = requestType;
        this.page = page;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        Log.e("tS", "doGuestLoginRequest Response:" + volleyError.getMessage());
        StickerSearchFragment3 stickerSearchFragment3 = this.fragment;
        if (Logger.isActivityValid(stickerSearchFragment3.activity) && stickerSearchFragment3.isAdded()) {
            ErrorLogger.log(volleyError);
            int page = this.page;
            int requestType = this.requestType;
            // Any requestType other than 0 or 1 gets only the two log calls.
            if (requestType != 0) {
                if (requestType == 1) {
                    stickerSearchFragment3.showPageResults();
                    StickerSearchFragment3.informStopImageLoading(stickerSearchFragment3, page, true);
                    stickerSearchFragment3.showSnackbarMessage(stickerSearchFragment3.getString(R.string.ob_collage_grid_err_no_internet_templates));
                    return;
                }
                return;
            }
            // The page results are shown again before the loading state for this page is stopped
            // and the message appears.
            stickerSearchFragment3.showPageResults();
            StickerSearchFragment3.informStopTagLoading(stickerSearchFragment3, page, true);
            stickerSearchFragment3.showSnackbarMessage(stickerSearchFragment3.getString(R.string.ob_collage_grid_err_no_unable_to_connect));
        }
    }
}
