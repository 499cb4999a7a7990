/*
 * Handles a Volley guest-login reply for a FrameToolFragment. When the fragment is still added and
 * its activity valid, it logs and stores the returned session token, then for requestType 1 calls
 * fetchCatalogList with FALSE.
 */
package unnamed;

import com.android.volley.Response;

public final class GuestLoginListener5 implements Response.Listener {
    public final FrameToolFragment fragment;
    public final int requestType;

    public GuestLoginListener5(FrameToolFragment fragment, int requestType) {
        this.fragment = fragment;
        this.requestType = requestType;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        FrameToolFragment fragment = this.fragment;
        // The cast happens before the attach check, so a reply that is not a CatalogModel throws
        // even for a detached fragment.
        CatalogModel catalogModel = (CatalogModel) response;
        if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
            String sessionToken = catalogModel.getResponse().getSessionToken();
            StringUtils.logTokenMessage("doGuestLoginRequest Response Token : ", sessionToken, FrameToolFragment.getLogTag());
            // A null or empty token leaves the stored session untouched and triggers nothing more.
            if (sessionToken == null || sessionToken.length() <= 0) {
                return;
            }
            StringUtils.storeSession(catalogModel, SessionManager.getInstanceG());
            // Any other requestType only stores the session.
            if (this.requestType == 1) {
                fragment.fetchCatalogList(Boolean.FALSE);
            }
        }
    }
}
