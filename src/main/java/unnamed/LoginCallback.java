/*
 * Handles a guest login response for a font category fragment. If the fragment is still attached
 * and a non-empty session token arrives, the token is stored and passed on, and then the deferred
 * action is resumed. Action code 1 fetches the categories again, and code 2 downloads the font
 * family given by the argument. Any other code only refreshes the token.
 */
package unnamed;

import com.android.volley.Response;

public final class LoginCallback implements Response.Listener {
    public final FontCategoryFragment fragment;
    public final int action;
    public final int argument;

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        CatalogModel fontDownloadResponse = (CatalogModel) response;
        int i = this.action;
        int argument = this.argument;
        FontCategoryFragment fontCategoryFragment = this.fragment;
        // The response is dropped when the host activity is inactive or the fragment is detached,
        // so no UI work runs on a closed screen.
        if (ActivityUtils2.isActive(fontCategoryFragment.activity20) && fontCategoryFragment.isAdded()) {
            if (fontDownloadResponse != null && fontDownloadResponse.getResponse() != null && fontDownloadResponse.getResponse().getSessionToken() != null) {
                String sessionToken = fontDownloadResponse.getResponse().getSessionToken();
                AppUtils.logInfo(FontCategoryFragment.TAG, "doGuestLoginRequest Response Token received");
                // An empty token counts as a failed login and switches the fragment to its error
                // state.
                if (sessionToken == null || sessionToken.length() <= 0) {
                    FontCategoryFragment.updateErrorVisibility(fontCategoryFragment);
                    return;
                }
                // If no session callbacks are registered, the token is neither stored nor passed
                // on, and the pending action does not run.
                if (FontConfigManager.getInstance().sessionCallbacks != null) {
                    FontConfigManager.getInstance().authToken = sessionToken;
                    FontConfigManager.getInstance().sessionCallbacks.onRefreshToken(sessionToken);
                    if (i == 1) {
                        fontCategoryFragment.fetchCategories();
                    } else if (i != 2) {
                    } else {
                        fontCategoryFragment.downloadFontFamily(argument);
                    }
                }
            }
        }
    }

    public LoginCallback(FontCategoryFragment fontCategoryFragment, int i, int argument) {
        this.fragment = fontCategoryFragment;
        this.action = i;
        this.argument = argument;
    }
}
