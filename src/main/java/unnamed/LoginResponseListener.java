/*
 * Volley success handler for a session request made for LearnToolsFragment. A reply with a
 * non-empty session token is saved through SessionManager, and loadPage is run again with the
 * request code and flag captured at construction. A missing or empty token stops the refresh
 * spinner and shows the error or empty state. Nothing happens once the activity is invalid or the
 * fragment is detached.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;

public final class LoginResponseListener implements Response.Listener {
    public final LearnToolsFragment fragment;
    public final int requestCode;
    public final Boolean rememberMe;

    public LoginResponseListener(LearnToolsFragment learnToolsFragment, int requestCode, Boolean rememberMe) {
        this.fragment = learnToolsFragment;
        this.requestCode = requestCode;
        this.rememberMe = rememberMe;
    }

    @Override
    public final void onResponse(Object response) {
        // The cast throws ClassCastException if Volley delivers any other type.
        CatalogModel catalogModel = (CatalogModel) response;
        final LearnToolsFragment learnToolsFragment = this.fragment;
        if (AppUtils.isContextValid(learnToolsFragment.activity) && learnToolsFragment.isAdded()) {
            // A null at any level (reply, response or token) takes the error path.
            if (catalogModel == null || catalogModel.getResponse() == null || catalogModel.getResponse().getSessionToken() == null) {
                SwipeRefreshLayout swipeRefreshLayout = learnToolsFragment.swipeRefreshLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                learnToolsFragment.showErrorOrEmpty();
                return;
            }
            String sessionToken = catalogModel.getResponse().getSessionToken();
            // An empty string passes the null check above, so length is tested here. This failure
            // path does the same as the one above.
            if (sessionToken != null && sessionToken.length() > 0) {
                StringUtils.saveSession(catalogModel, SessionManager.getInstance());
                // Runs after saveSession, so the repeated load can read the newly stored session.
                learnToolsFragment.loadPage(this.requestCode, this.rememberMe);
            } else {
                SwipeRefreshLayout swipeRefreshLayout = learnToolsFragment.swipeRefreshLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                learnToolsFragment.showErrorOrEmpty();
            }
        }
    }
}
