/*
 * Handles a successful Volley response of type CatalogModel. When the fragment is still attached
 * and the response carries a non-empty session token, it stores the new session. Because type is
 * always 1 from the only constructor, it then calls fetchTextEffects on the fragment again with
 * false.
 */
package unnamed;

import com.android.volley.Response;

public final class SessionResponseListener6 implements Response.Listener {
    public final TextThemeFragment fragment;
    public final int type;

    @Override
    public final void onResponse(Object result) {
        CatalogModel catalogModel = (CatalogModel) result;
        TextThemeFragment textThemeFragment = this.fragment;
        // The response is ignored if the activity is gone or the fragment is no longer added.
        if (AppUtils.isContextValid(textThemeFragment.activity) && textThemeFragment.isAdded()) {
            String sessionToken = catalogModel.getResponse().getSessionToken();
            if (sessionToken != null && sessionToken.length() > 0) {
                StringUtils.updateSession(catalogModel, SessionManager.getInstanceG());
                if (this.type == 1) {
                    textThemeFragment.fetchTextEffects(Boolean.FALSE);
                }
            }
        }
    }

    public SessionResponseListener6(TextThemeFragment textThemeFragment) {
        this.fragment = textThemeFragment;
        this.type = 1;
    }
}
