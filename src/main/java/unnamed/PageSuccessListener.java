/*
 * A Volley success callback for a token request that stores the response in the session and then
 * asks the fragment to fetch a page again. It acts only while the fragment's activity is valid,
 * the fragment is added, and the response carries a non-empty session token. Otherwise the
 * response is dropped without any callback.
 */
package unnamed;

import com.android.volley.Response;

public final class PageSuccessListener implements Response.Listener {

    public final TextEffectListFragment fragment;
    public final int resultCode;
    public final Boolean retry;

    public PageSuccessListener(TextEffectListFragment fragment, int resultCode, Boolean retry) {
        this.fragment = fragment;
        this.resultCode = resultCode;
        this.retry = retry;
    }

    @Override
    public void onResponse(Object data) {
        CatalogModel tokenResponse = (CatalogModel) data;
        TextEffectListFragment fragment = this.fragment;
        if(AppUtils.isContextValid(fragment.activity) &&
                fragment.isAdded() &&
                tokenResponse != null &&
                tokenResponse.getResponse() != null &&
                tokenResponse.getResponse().getSessionToken() != null) {
            String sessionToken = tokenResponse.getResponse().getSessionToken();
            // The length test is what rejects an empty token string, which the outer non-null
            // check lets through.
            if (sessionToken != null && sessionToken.length() > 0) {
                StringUtils.storeResponse(tokenResponse, SessionManager.getInstance());
                // The token is stored before the fetch, and the fetch receives the original
                // request code and retry flag unchanged.
                fragment.fetchPage(this.resultCode, retry);
            }
        }
    }
}
