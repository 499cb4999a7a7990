/*
 * Handles the catalog reply to a session request. When the model, its response or its session
 * token is null or empty, it reports failure through SessionFragment.onSessionFailed. Otherwise it
 * stores the catalog in the session manager and opens the fragment at the saved index.
 */
package unnamed;

import com.android.volley.Response;

public final class SessionResponseListener9 implements Response.Listener {
    public final SessionFragment fragment;
    public final int index;

    public SessionResponseListener9(SessionFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onResponse(Object data) {
        CatalogModel catalogModel = (CatalogModel) data;
        // A reply that arrives after the activity is invalid or the fragment is detached is
        // dropped without any callback.
        if (AppUtils.isContextValid(this.fragment.activity) && this.fragment.isAdded()) {
            if (catalogModel == null || catalogModel.getResponse() == null || catalogModel.getResponse().getSessionToken() == null) {
                SessionFragment.onSessionFailed(this.fragment);
                return;
            }
            String sessionToken = catalogModel.getResponse().getSessionToken();
            String str = this.fragment.TAG;
            if (sessionToken == null || sessionToken.length() <= 0) {
                SessionFragment.onSessionFailed(this.fragment);
                return;
            }
            // The catalog is stored before the fragment is opened, so the opened screen can read
            // it.
            StringUtils.storeCatalog(catalogModel, SessionManager.getInstanceG());
            this.fragment.openFragment(this.index);
        }
    }
}
