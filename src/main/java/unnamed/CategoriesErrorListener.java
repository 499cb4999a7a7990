/*
 * Handles a failed category request for CategoryListFragment, but only while the host activity is
 * still valid. The reaction depends on the error type and code. Most paths send a message to the
 * activity, stop the refresh spinner and show the empty state. A 401 that carries a non-empty
 * token stores it in the session and retries the user-category fetch. A 400 also starts the
 * public-category fetch.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nra.productmarketingmaker.R;

public final class CategoriesErrorListener implements Response.ErrorListener {

    public final CategoryListFragment fragment;
    /**
     * Forwarded unchanged to the follow-up fetch calls on the 400 and 401 paths.
     */
    public final boolean fromRefresh;

    public CategoriesErrorListener(CategoryListFragment categoryListFragment, boolean fromRefresh) {
        this.fragment = categoryListFragment;
        this.fromRefresh = fromRefresh;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Once the host activity is no longer valid the error is dropped entirely, so a late
        // response never touches the fragment's views.
        if (AppUtils.isContextValid(fragment.hostActivity)) {
            if (error instanceof ApiError2) {
                ApiError2 apiErr = (ApiError2) error;
                switch (ViewMathUtils.getErrorCode(apiErr)) {
                    case 400:
                        fragment.fetchPublicCategories(fromRefresh);
                        apiErr.getMessage();
                        CategoryListFragment.sendToActivity(fragment, error.getMessage());

                        if (fragment.swipeRefresh != null)
                            fragment.swipeRefresh.setRefreshing(false);
                        fragment.showEmpty();

                        break;
                    case 401:
                        // On 401 the error's cause text is used as a new session token. A null or
                        // empty value skips the retry and shows the failure state instead.
                        String token = apiErr.getErrCause();
                        if (token != null && !token.isEmpty()) {
                            SessionManager.getInstanceG().setSessionToken(token);
                            fragment.fetchUserCategories(fromRefresh);
                        } else {
                            CategoryListFragment.sendToActivity(fragment, error.getMessage());
                            if (fragment.swipeRefresh != null)
                                fragment.swipeRefresh.setRefreshing(false);
                            fragment.showEmpty();
                        }
                        break;
                    default:
                        apiErr.getMessage();

                        CategoryListFragment.sendToActivity(fragment, error.getMessage());

                        if (fragment.swipeRefresh != null)
                            fragment.swipeRefresh.setRefreshing(false);
                        fragment.showEmpty();
                }
            } else {
                // Errors that are not ApiError2 are logged and shown with the fixed no-internet
                // message rather than the error's own text.
                ErrorLogger.log(error);

                CategoryListFragment.sendToActivity(fragment, fragment.getString(R.string.err_no_internet_categories));
                if (fragment.swipeRefresh != null)
                    fragment.swipeRefresh.setRefreshing(false);
                fragment.showEmpty();
            }
        }
    }
}
