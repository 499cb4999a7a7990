package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Page-load failure of the home list, the pattern list and the sticker search. A 401 whose cause
 * holds a new token stores it and retries the page; a 400 on the pattern list falls back to the
 * public list; anything else ends the loading state: the home list and the search show the
 * message, the pattern list its retry row (its error view when nothing is listed), as it has no
 * message of its own.
 */
public final class PageErrorListener implements Response.ErrorListener {
    public final HomeFragment homeFragment;
    public final PatternListFragment patternListFragment;
    public final StickerSearchFragment stickerSearchFragment;
    public final Integer page;
    public final Boolean refresh;
    // Sticker search only: 0 is the tag listing, 1 the search.
    public final int requestCode;

    public PageErrorListener(HomeFragment fragment, Integer page, Boolean refresh) {
        this.homeFragment = fragment;
        this.patternListFragment = null;
        this.stickerSearchFragment = null;
        this.page = page;
        this.refresh = refresh;
        this.requestCode = -1;
    }

    public PageErrorListener(PatternListFragment fragment, Integer page, Boolean refresh) {
        this.homeFragment = null;
        this.patternListFragment = fragment;
        this.stickerSearchFragment = null;
        this.page = page;
        this.refresh = refresh;
        this.requestCode = -1;
    }

    public PageErrorListener(StickerSearchFragment fragment, int requestCode, int page) {
        this.homeFragment = null;
        this.patternListFragment = null;
        this.stickerSearchFragment = fragment;
        this.page = page;
        this.refresh = Boolean.FALSE;
        this.requestCode = requestCode;
    }

    /**
     * The new token a 401 carries in its cause, or null.
     */
    private static String refreshedToken(VolleyError volleyError) {
        if (volleyError instanceof ApiError2 && ((ApiError2) volleyError).getCode() == 401) {
            String errCause = ((ApiError2) volleyError).getErrCause();
            if (errCause != null && !errCause.isEmpty()) {
                return errCause;
            }
        }
        return null;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Log.e("PageErrorListener", "Response:" + volleyError.getMessage());
        String token = refreshedToken(volleyError);
        String message = ErrorLogger.getErrorMessage(volleyError);
        if (homeFragment != null) {
            if (!AppUtils.isContextValid(homeFragment.activity) || !homeFragment.isAdded()) {
                return;
            }
            if (token != null) {
                SessionManager.getInstance().setSessionToken(token);
                homeFragment.fetchPage(page, refresh);
                return;
            }
            HomeFragment.notifyParentActivity(homeFragment, message);
            HomeFragment.onPageLoaded(homeFragment, page, true);
        } else if (patternListFragment != null) {
            if (!AppUtils.isContextValid(patternListFragment.activity) || !patternListFragment.isAdded()) {
                return;
            }
            if (token != null) {
                SessionManager.getInstance().setSessionToken(token);
                patternListFragment.loadPage(page, refresh);
                return;
            }
            if (volleyError instanceof ApiError2 && ((ApiError2) volleyError).getCode() == 400) {
                patternListFragment.fetchUnauthenticatedList(page, refresh);
                return;
            }
            PatternListFragment.finishLoading(patternListFragment, page, true);
        } else {
            if (!AppUtils.isContextValid(stickerSearchFragment.hostActivity) || !stickerSearchFragment.isAdded()) {
                return;
            }
            stickerSearchFragment.showSnackbar(message);
            if (requestCode == 0) {
                StickerSearchFragment.handlePopularTagsResponse(stickerSearchFragment, page, true);
            } else {
                StickerSearchFragment.handleSearchResponse(stickerSearchFragment, page, true);
            }
        }
    }
}
