package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nra.productmarketingmaker.R;

/**
 * A failed popular-tags page of the sticker search screen: an expired session gets a new token
 * and the page is asked again; other failures end the loading and show the message.
 */
public final class PopularTagsErrorListener implements Response.ErrorListener {
    public final StickerSearchFragment fragment;
    public final Integer page;
    public final Boolean forceRefresh;

    public PopularTagsErrorListener(StickerSearchFragment fragment, Integer page, Boolean forceRefresh) {
        this.fragment = fragment;
        this.page = page;
        this.forceRefresh = forceRefresh;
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
                    // Request code 0: the token is for the popular tags.
                    fragment.requestCategoryPage(0, page, forceRefresh, "");
                    return;
                case 401:
                    String token = apiError.getErrCause();
                    if (token != null && !token.isEmpty()) {
                        SessionManager.getInstanceG().setSessionToken(token);
                        fragment.loadPopularTags(page, forceRefresh);
                        return;
                    }
                    break;
                default:
                    break;
            }
            fragment.showSnackbar(apiError.getMessage());
        } else {
            fragment.showSnackbar(fragment.getString(R.string.err_no_internet_tag));
        }
        StickerSearchFragment.handlePopularTagsResponse(fragment, page, true);
    }
}
