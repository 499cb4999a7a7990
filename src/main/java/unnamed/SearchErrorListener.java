package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nra.productmarketingmaker.R;

/**
 * A failed results page of the sticker search: an expired session gets a new token and the page
 * is asked again; other failures end the loading and show the message.
 */
public final class SearchErrorListener implements Response.ErrorListener {
    public final StickerSearchFragment fragment;
    public final Integer page;
    public final Boolean forceRefresh;
    public final String searchCategory;

    public SearchErrorListener(StickerSearchFragment fragment, Integer page, Boolean forceRefresh, String searchCategory) {
        this.fragment = fragment;
        this.page = page;
        this.forceRefresh = forceRefresh;
        this.searchCategory = searchCategory;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (!AppUtils.isContextValid(fragment.hostActivity) || !fragment.isAdded()) {
            return;
        }
        if (error instanceof ApiError2) {
            ApiError2 apiError = (ApiError2) error;
            switch (ViewMathUtils.getErrorCode(apiError)) {
                case 400:
                    // Request code 1: the token is for the search.
                    fragment.requestCategoryPage(1, page, forceRefresh, searchCategory);
                    return;
                case 401:
                    String token = apiError.getErrCause();
                    if (token != null && !token.isEmpty()) {
                        SessionManager.getInstanceG().setSessionToken(token);
                        fragment.searchStickers(forceRefresh, page, searchCategory);
                        return;
                    }
                    break;
                default:
                    break;
            }
            fragment.showSnackbar(apiError.getMessage());
        } else {
            fragment.showSnackbar(fragment.getString(R.string.err_no_internet_templates));
        }
        StickerSearchFragment.handleSearchResponse(fragment, page, true);
    }
}
