/*
 * Handles the reply to a guest login started from FontSearchFragment. When the fragment is still
 * attached and the reply carries a session token, the token is stored in FontConfigManager and
 * passed to its session callbacks. The request named by the stored action is then run again with
 * the saved page and flag.
 */
package unnamed;

import com.android.volley.Response;

public final class GuestLoginListener4 implements Response.Listener {
    public final boolean refresh;
    public final int action;
    public final int pageIndex;
    public final FontSearchFragment fragment;

    /**
     * action 1 reloads a tag page, 2 repeats a font search and 3 repeats a font family download;
     * any other value stores the token without a retry.
     */
    public GuestLoginListener4(FontSearchFragment fragment, int action, int page, boolean search) {
        this.fragment = fragment;
        this.action = action;
        this.pageIndex = page;
        this.refresh = search;
    }

    @Override
    public final void onResponse(Object response) {
        CatalogModel fontResponse = (CatalogModel) response;
        FontSearchFragment fragment = this.fragment;
        if (ActivityUtils2.isActivityActive(fragment.activity) && fragment.isAdded() && fontResponse != null && fontResponse.getResponse() != null && fontResponse.getResponse().getSessionToken() != null) {
            String newToken = fontResponse.getResponse().getSessionToken();
            AppUtils.logInfo(FontSearchFragment.getLogTag(), "doGuestLoginRequest Response Token : " + newToken);
            // The guard above makes newToken non-null, so only an empty token reaches the error
            // view.
            if (newToken == null || newToken.length() <= 0) {
                fragment.updateSearchErrorView();
                return;
            }
            FontConfigManager.getInstance().authToken = newToken;
            // Without session callbacks the token is still stored, but no retry runs.
            if (FontConfigManager.getInstance().sessionCallbacks != null) {
                FontConfigManager.getInstance().sessionCallbacks.onRefreshToken(newToken);

                boolean search = refresh;
                int page = pageIndex;
                int action = this.action;

                // Retry the request that failed before the token refresh
                if (action == 1) {
                    fragment.loadTagPage(page, search);
                } else if (action == 2) {
                    // The search is retried with the text now in the search box, trimmed.
                    if (fragment.searchTagText != null && fragment.searchTagText.getText() != null) {
                        fragment.searchFontFamilies(fragment.searchTagText.getText().toString().trim(), page, search);
                    }
                } else if (action == 3) {
                    fragment.downloadFontFamily(page);
                }
            }
        }
    }
}
