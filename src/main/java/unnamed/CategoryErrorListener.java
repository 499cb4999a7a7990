/*
 * Routes a Volley error to the screen that made the request, picking the branch by the owner's
 * runtime type. Each constructor fixes the owner. Only the category list constructor sets
 * isSwipeRefresh, which is passed on to whichever load is retried.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Request errors of the category and catalog screens, by owner:
 * CategoryListFragment (its category list) - 400 asks again as a guest, 401 takes the new session
 *   token and asks again, anything else is reported and the empty view shown;
 * BackgroundFragment, TextThemeFragment (their guest session request) - the error is logged and
 *   the loading text hidden; BackgroundFragment builds its tabs from what it has.
 */
public final class CategoryErrorListener implements Response.ErrorListener {
    public final Object owner;
    /**
     * False for the background and theme owners, which never read it.
     */
    public final boolean isSwipeRefresh;

    public CategoryErrorListener(CategoryListFragment fragment, boolean isSwipeRefresh) {
        this.owner = fragment;
        this.isSwipeRefresh = isSwipeRefresh;
    }

    public CategoryErrorListener(BackgroundFragment fragment) {
        this.owner = fragment;
        this.isSwipeRefresh = false;
    }

    public CategoryErrorListener(TextThemeFragment fragment) {
        this.owner = fragment;
        this.isSwipeRefresh = false;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (owner instanceof CategoryListFragment) {
            CategoryListFragment fragment = (CategoryListFragment) owner;
            // Stopped before the liveness check, so the refresh spinner stops even when the
            // fragment is gone.
            if (fragment.swipeRefresh != null) fragment.swipeRefresh.setRefreshing(false);
            if (!AppUtils.isContextValid(fragment.hostActivity) || !fragment.isAdded()) return;
            if (error instanceof ApiError2) {
                ApiError2 apiError = (ApiError2) error;
                // Only ApiError2 carries a code, and a plain VolleyError is logged in the else
                // branch instead.
                switch (ViewMathUtils.getErrorCode(apiError)) {
                    case 400:
                        fragment.fetchPublicCategories(isSwipeRefresh);
                        return;
                    case 401:
                        // On 401 the error's cause carries the new token. When it is null or
                        // empty, the case breaks out and the error is reported as for any other
                        // code.
                        String newSessionToken = apiError.getErrCause();
                        if (newSessionToken != null && !newSessionToken.isEmpty()) {
                            SessionManager.getInstance().setSessionToken(newSessionToken);
                            fragment.fetchUserCategories(isSwipeRefresh);
                            return;
                        }
                        break;
                    // Codes other than 400 and 401 fall through to the report and the empty view.
                    default:
                }
            } else {
                // Logged errors still reach the report and the empty view below.
                ErrorLogger.logError(error);
            }
            CategoryListFragment.sendToActivity(fragment, error.getMessage());
            fragment.showEmpty();
        } else if (owner instanceof BackgroundFragment) {
            BackgroundFragment fragment = (BackgroundFragment) owner;
            if (AppUtils.isContextValid(fragment.activity42) && fragment.isAdded()) {
                ErrorLogger.logError(error);
                // Tabs are built here only when no catalog has loaded yet, so existing tabs are
                // left as they are.
                if (fragment.catalogs.size() == 0) fragment.setupViewPager();
            }
            // Hidden even when the fragment is gone, since this check sits outside the liveness
            // test.
            if (fragment.progressText != null) fragment.progressText.setVisibility(View.GONE);
        } else {
            // Any owner that is neither of the two above is cast to TextThemeFragment.
            TextThemeFragment fragment = (TextThemeFragment) owner;
            if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
                ErrorLogger.logError(error);
            }
            if (fragment.progressIndicator != null) fragment.progressIndicator.setVisibility(View.GONE);
        }
    }
}
