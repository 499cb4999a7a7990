/*
 * Handles the reply to a session token request for the shape list fragment, and does nothing once
 * its activity is gone or the fragment is detached. A non-empty token is passed to the catalog
 * filter when that filter exists and is stored on the ShapeCropConfig singleton; loadPage is then
 * called with the flag and code given at construction. A null reply, a missing response or an
 * empty token instead hides the progress indicator and shows the empty or error state.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

/**
 * Handles the session token refresh response: stores the new token and reloads the page,
 * or hides the progress view and shows the error state when no token came back.
 */
public final class SessionRefreshListener implements Response.Listener<CatalogModel> {

    public final ShapeListFragment fragment;
    /**
     * retryCode and reloadFlag are only carried through to loadPage.
     */
    public final int retryCode;
    public final boolean reloadFlag;

    public SessionRefreshListener(ShapeListFragment fragment, int retryCode, boolean reloadFlag) {
        this.fragment = fragment;
        this.retryCode = retryCode;
        this.reloadFlag = reloadFlag;
    }

    @Override
    public final void onResponse(CatalogModel response) {
        ShapeListFragment f = fragment;
        if (!ActivityAliveUtils.isActivityAlive(f.activity) || !f.isAdded()) return;

        if (response != null && response.getResponse() != null && response.getResponse().getSessionToken() != null) {
            String sessionToken = response.getResponse().getSessionToken();

            if (sessionToken != null && sessionToken.length() > 0) {
                if (f.catalogFilter != null) {
                    f.catalogFilter.onRefreshToken(sessionToken);
                }

                ShapeCropConfig.getInstance().sessionToken = sessionToken;

                f.loadPage(reloadFlag, retryCode);
            } else {
                if (f.progressIndicator != null) {
                    f.progressIndicator.setVisibility(View.GONE);
                }
                f.showEmptyOrError();
            }
        } else {
            if (f.progressIndicator != null) {
                f.progressIndicator.setVisibility(View.GONE);
            }
            f.showEmptyOrError();
        }
    }
}
