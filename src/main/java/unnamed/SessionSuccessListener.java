package unnamed;

import com.android.volley.Response;

/**
 * Guest login of the font config (after a 400 in SyncErrorListener): the new token becomes the
 * font manager's auth token and the config request is made again with it. A missing or empty
 * token ends the sync as failed.
 */
public final class SessionSuccessListener implements Response.Listener<SessionResponse> {
    public final FontConfigManager manager;

    public SessionSuccessListener(FontConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(SessionResponse response) {
        FontConfigManager manager = this.manager;
        if (!ContextUtils.isValidContext(manager.context)) {
            return;
        }
        String token = response != null && response.getResponse() != null ? response.getResponse().getSessionToken() : null;
        if (token != null && !token.isEmpty()) {
            FontConfigManager.getInstance().authToken = token;
            manager.syncDeletedFonts();
        } else {
            AppUtils.logDebug("ObFontConfigManager", "Guest login gave no session token");
            manager.onFontDownloadFinished(false);
        }
    }
}
