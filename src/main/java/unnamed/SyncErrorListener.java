/*
 * Handles a failed Volley request made by FontConfigManager, acting only while the manager's
 * context is valid. An ApiError2 with status 400 triggers a guest-login request whose
 * SessionSuccessListener is bound to the manager; status 401 stores the error cause as the new
 * authToken and reruns syncDeletedFonts. Other statuses and other error types are only logged.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SyncErrorListener implements Response.ErrorListener {
    public final FontConfigManager fontManager;

    public SyncErrorListener(FontConfigManager fontConfigManager) {
        this.fontManager = fontConfigManager;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        AppUtils.logDebug("ObFontConfigManager", "Response:" + volleyError.getMessage());
        FontConfigManager manager = this.fontManager;
        if (ContextUtils.isValidContext(manager.context)) {
            if (volleyError instanceof ApiError2) {
                ApiError2 statusError = (ApiError2) volleyError;
                AppUtils.logDebug("ObFontConfigManager", "Status Code: " + statusError.getCode());
                int code = statusError.getCode();
                // Status 400 takes the else branch below; 401 returns early; any other code falls
                // through to the final log line.
                if (code != 400) {
                    if (code == 401) {
                        // The error cause carries the value to store before asking again.
                        String errCause = statusError.getErrCause();
                        // A null or empty cause leaves the token unchanged and starts no new sync.
                        if (errCause != null && !errCause.isEmpty()) {
                            FontConfigManager.getInstance().authToken = errCause;
                            manager.syncDeletedFonts();
                        }
                        return;
                    }
                } else {
                    AppUtils.logInfo("ObFontConfigManager", "API_TO_CALL: " + FontConfigManager.getInstance().guestLoginUrl + "\nRequest:{}");
                    Request request = new JsonRequest(FontConfigManager.getInstance().guestLoginUrl, "{}", SessionResponse.class, null, new SessionSuccessListener(manager), new SettingsErrorListener());
                    if (ContextUtils.isValidContext(manager.context)) {
                        request.setShouldCache(false);
                        // A 60 s first timeout and one retry; with a backoff multiplier of 1.0,
                        // Volley gives the retry 60000 + 60000 × 1.0 = 120000 ms.
                        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                        TypedHolder.getInstance(manager.context).addToQueue(request);
                    }
                }
                AppUtils.logDebug("ObFontConfigManager", "getAllBgImageRequest Response:" + statusError.getMessage());
            } else {
                AppUtils.logDebug("ObFontConfigManager", "getAllBgImageRequest Response:" + ErrorLogger.getErrorMessage(volleyError));
            }
        }
    }
}
