/*
 * Volley success listener that stores the session token from a catalog response, then has the
 * fragment fetch catalog items.
 */
package unnamed;

import com.android.volley.Response;

public final class SessionTokenListener2 implements Response.Listener {
    public final CatalogListFragment fragment;

    public SessionTokenListener2(CatalogListFragment catalogListFragment) {
        this.fragment = catalogListFragment;
    }

    @Override
    public final void onResponse(Object o) {
        BackgroundListResponse response = (BackgroundListResponse) o;

        // Returns early when the fragment's activity is no longer valid or the fragment is not
        // added, so nothing touches a gone screen.
        if (!AppUtils.isContextValid(this.fragment.activity) || !this.fragment.isAdded()) {
            return;
        }

        String sessionToken = response.getResponse().getSessionToken();
        // A null or empty token leaves the session unchanged and starts no fetch.
        if (sessionToken != null && sessionToken.length() > 0) {
            SessionManager.getInstanceG().setSessionToken(response.getResponse().getSessionToken());
            this.fragment.fetchCatalogItems();
        }
    }
}
