/*
 * Volley listener for a guest-login reply that feeds the session token back into
 * ObMockListActivity. A missing token stops the refresh spinner and shows the error view.
 * Otherwise loginMode picks the next step: any mode other than 1 reruns downloadJson with
 * retryAction. Mode 1 with a non-empty token and non-zero page passes the token to the shared
 * callback and requests that page again.
 */
package unnamed;

import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.talrono.obmockup.ui.activity.ObMockListActivity;

public final class GuestLoginListener3 implements Response.Listener {
    public final ObMockListActivity activity;
    public final int loginMode;
    public final int page;
    public final Boolean isRefresh;
    public final int retryAction;

    public GuestLoginListener3(ObMockListActivity activity, int loginMode, int page, Boolean isRefresh, int retryAction) {
        this.activity = activity;
        this.loginMode = loginMode;
        this.page = page;
        this.isRefresh = isRefresh;
        this.retryAction = retryAction;
    }

    @Override
    public final void onResponse(Object obj) {
        CatalogModel response = (CatalogModel) obj;
        final ObMockListActivity activity = this.activity;
        // A null reply, a null inner response or a null token all count as failure.
        if (response == null || response.getResponse() == null || response.getResponse().getSessionToken() == null) {
            int defaultPageState = ObMockListActivity.DEFAULT_PAGE_STATE;
            SwipeRefreshLayout swipeRefresh = activity.swipeRefresh;
            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(false);
            }
            activity.showErrorView();
            return;
        }
        String sessionToken = response.getResponse().getSessionToken();
        int defaultPageState = ObMockListActivity.DEFAULT_PAGE_STATE;
        FileSizeUtils.logWithTag("doGuestLoginRequest Response Token : ", sessionToken,
                "com.talrono.obmockup.ui.activity.ObMockListActivity");
        int mode = this.loginMode;
        // Modes other than 1 retry the download without checking the token's length.
        if (mode != 1) {
            Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "onResponse: else");
            activity.downloadJson(this.retryAction);
            return;
        }
        Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "onResponse: id : 1");
        // Mode 1 with an empty token stops here, leaving any refresh state unchanged.
        if (sessionToken.length() <= 0) {
            return;
        }
        int page = this.page;
        // Page 0 also ends here, with no further request.
        if (page != 0) {
            Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "onResponse: page != 0");
            // The callback is read from the AdState singleton and stored on the activity before
            // use; the cast below requires it to be a HomeToolsFragment.
            activity.mockListener = AdState.getInstance().fontRepository;
            if (activity.mockListener == null) {
                Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "onResponse: callback null");
            } else {
                Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "onResponse: mockup callback");
                ((HomeToolsFragment) activity.mockListener).onRefreshToken(response.getResponse().getSessionToken());
                // The token is passed on first, so the callback already holds the new token when
                // this page request runs.
                activity.requestPage(page, this.isRefresh);
            }
        }
    }
}
