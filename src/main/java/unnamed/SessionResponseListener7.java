/*
 * Handles a Volley catalog response for a pattern fragment: if the fragment is still attached and
 * the response carries a non-empty session token, it saves the session and reloads the pattern
 * catalog.
 */
package unnamed;

import com.android.volley.Response;

public final class SessionResponseListener7 implements Response.Listener {
    public final PatternFragment fragment;
    public final int mode;

    public SessionResponseListener7(PatternFragment fragment) {
        this.fragment = fragment;
        // Mode is fixed at 1 here and is final, so the reload branch in onResponse always runs.
        this.mode = 1;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        PatternFragment patternFragment = this.fragment;
        CatalogModel catalogModel = (CatalogModel) response;
        // Nothing is saved or reloaded once the host activity is invalid or the fragment is
        // detached.
        if (AppUtils.isContextValid(patternFragment.activity53) && patternFragment.isAdded()) {
            String sessionToken = catalogModel.getResponse().getSessionToken();
            // A null or empty token leaves the stored session untouched and triggers no reload.
            if (sessionToken != null && sessionToken.length() > 0) {
                SessionManager sessionManager = SessionManager.getInstance();
                StringUtils.saveSession(catalogModel, sessionManager);
                if (this.mode == 1) {
                    patternFragment.loadPatternCatalog(Boolean.FALSE);
                }
            }
        }
    }
}
