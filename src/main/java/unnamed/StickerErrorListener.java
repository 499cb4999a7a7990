package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nra.productmarketingmaker.R;

/**
 * Error side of a sticker search page: a 400 logs in again and replays the search, a 401 with a
 * new token stores it and searches again; any other error is shown and ends the page.
 */
public final class StickerErrorListener implements Response.ErrorListener {
    public final StickerSearchFragment2 fragment;
    public final Integer page;
    public final Boolean refresh;
    public final String query;

    public StickerErrorListener(StickerSearchFragment2 fragment, Integer page, Boolean refresh, String query) {
        this.fragment = fragment;
        this.page = page;
        this.refresh = refresh;
        this.query = query;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        StickerSearchFragment2 fragment = this.fragment;
        if (!AppUtils.isContextValid(fragment.hostActivity) || !fragment.isAdded()) {
            return;
        }
        if (volleyError instanceof ApiError2) {
            ApiError2 apiError = (ApiError2) volleyError;
            int code = ViewMathUtils.getErrorCode(apiError);
            if (code == 400) {
                // Mode 1 replays the sticker search once the guest login is back.
                fragment.requestRawSearch(1, page, refresh, query);
                return;
            }
            String errCause = apiError.getErrCause();
            if (code == 401 && errCause != null && !errCause.isEmpty()) {
                SessionManager.getInstance().setSessionToken(errCause);
                fragment.loadStickerSearch(refresh, page, query);
                return;
            }
            fragment.showSnackbar(volleyError.getMessage());
        } else {
            fragment.showSnackbar(fragment.getString(R.string.err_no_internet_templates));
        }
        fragment.showStickerResults();
        StickerSearchFragment2.onStickersRequestEnd(fragment, page, true);
    }
}
