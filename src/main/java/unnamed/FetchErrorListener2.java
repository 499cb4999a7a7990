/*
 * Handles a failed Volley request for a sticker search fragment. It does nothing once the host
 * activity is invalid or the fragment is not added. Otherwise it logs the error, ends the matching
 * load with its error flag set and shows a no-internet snackbar. Mode 0 ends a tags load, mode 1
 * ends a sticker load, and any other mode is only logged.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nra.productmarketingmaker.R;

public final class FetchErrorListener2 implements Response.ErrorListener {
    public final StickerSearchFragment2 fragment;
    public final int mode;
    /**
     * Passed unchanged to finishTagsLoad or finishStickerLoad.
     */
    public final int index;


    public FetchErrorListener2(StickerSearchFragment2 stickerSearchFragment, int i, int index) {
        this.fragment = stickerSearchFragment;
        this.mode = i;
        this.index = index;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.getMessage();
        StickerSearchFragment2 stickerSearchFragment = this.fragment;
        if (!AppUtils.isContextValid(stickerSearchFragment.hostActivity) || !stickerSearchFragment.isAdded()) {
            return;
        }

        ErrorLogger.logException(volleyError);

        int i = this.index;
        int mode = this.mode;
        if (mode != 0) {
            if (mode == 1) {
                stickerSearchFragment.showStickerResults();
                StickerSearchFragment2.finishStickerLoad(stickerSearchFragment, i, true);
                stickerSearchFragment.showSnackbar(stickerSearchFragment.getString(R.string.err_no_internet_templates));
            }
            return;
        }
        stickerSearchFragment.showStickerResults();
        StickerSearchFragment2.finishTagsLoad(stickerSearchFragment, i, true);
        stickerSearchFragment.showSnackbar(stickerSearchFragment.getString(R.string.err_no_internet_tag));
    }
}
