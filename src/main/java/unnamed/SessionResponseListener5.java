/*
 * Handles a Volley catalog response for the background fragment. When the fragment is still
 * attached and the response carries a non-empty session token, the catalog is stored in the
 * session manager and the background list is reloaded.
 */
package unnamed;

import com.android.volley.Response;

public final class SessionResponseListener5 implements Response.Listener {
    public final BackgroundFragment fragment;
    public final int mode;

    public SessionResponseListener5(BackgroundFragment backgroundFragment) {
        this.fragment = backgroundFragment;
        // The only constructor fixes mode at 1, so a reload always follows a stored token.
        this.mode = 1;
    }


    @Override
    public final void onResponse(Object response) {
        CatalogModel catalogModel = (CatalogModel) response;
        BackgroundFragment backgroundFragment = this.fragment;
        if (AppUtils.isContextValid(backgroundFragment.activity) && backgroundFragment.isAdded()) {
            String sessionToken = catalogModel.getResponse().getSessionToken();
            if (sessionToken != null && sessionToken.length() > 0) {
                StringUtils.storeCatalog(catalogModel, SessionManager.getInstance());
                if (this.mode == 1) {
                    backgroundFragment.loadBackgroundList(Boolean.FALSE);
                }
            }
        }
    }
}
