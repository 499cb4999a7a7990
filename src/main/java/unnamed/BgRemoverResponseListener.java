/*
 * Volley callback for the background-remover screen that serves two requests, chosen by type. Type
 * 1 handles the image result; any other type handles the header-token response. A valid image
 * result logs an event, stores the image URL and id in the BgRemoverLauncher singleton and reloads
 * the output image. A valid token is stored in the same singleton, and processing then starts. Any
 * network error sets both processing flags, resets the screen and shows a snackbar with the error
 * message.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity;

public final class BgRemoverResponseListener implements Response.ErrorListener, Response.Listener {
    public final int type;
    public final ObBgRemoverMainActivity activity;

    public BgRemoverResponseListener(ObBgRemoverMainActivity obBgRemoverMainActivity, int i) {
        this.type = i;
        this.activity = obBgRemoverMainActivity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        ObBgRemoverMainActivity obBgRemoverMainActivity = this.activity;
        // Both flags are set before resetToInitialState and showSnackbar run, so those calls
        // already see them.
        obBgRemoverMainActivity.finishedProcessing = true;
        obBgRemoverMainActivity.canStartProcessing = true;
        Logger.logError("com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity", "doGuestLoginRequest VolleyError Response: " + volleyError.toString());
        obBgRemoverMainActivity.resetToInitialState();
        obBgRemoverMainActivity.showSnackbar(ErrorLogger.getErrorMessage(volleyError));
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(Object obj) {
        ObBgRemoverMainActivity obBgRemoverMainActivity = this.activity;
        switch (this.type) {
            case 1:
                ImageResponse v = (ImageResponse) obj;
                int i2 = ObBgRemoverMainActivity.INITIAL_STATE;
                obBgRemoverMainActivity.getClass();
                // Every link of the chain is null-checked, so a response with no data or an empty
                // URL is dropped without touching the flags or the singleton.
                if (v != null && v.getResponseData() != null && v.getResponseData().getImageUrl() != null && !v.getResponseData().getImageUrl().isEmpty()) {
                    ActivityCallback callback = obBgRemoverMainActivity.callback;
                    if (callback != null) {
                        ErrorLogger.logEvent("ai_bg_remove_result_get", callback);
                    }
                    String b = v.getResponseData().getImageUrl();
                    if (b != null && !b.isEmpty()) {
                        obBgRemoverMainActivity.canStartProcessing = true;
                        obBgRemoverMainActivity.finishedProcessing = false;
                        // The URL and image id are written to shared singleton fields before
                        // reloadOutputImage is called.
                        BgRemoverLauncher.getInstance().tag = b;
                        BgRemoverLauncher.getInstance().pendingRequest = v.getResponseData().getImageId();
                        obBgRemoverMainActivity.reloadOutputImage();
                        break;
                    }
                }
                break;
            default:
                // Every type other than 1, including 0, treats the response as ApiResponse4; a
                // response of another class makes this cast throw ClassCastException.
                ApiResponse4 response = (ApiResponse4) obj;
                int i = ObBgRemoverMainActivity.INITIAL_STATE;
                obBgRemoverMainActivity.getClass();
                if (response != null && response.getResponseData() != null && response.getResponseData().getHeaderToken() != null && !response.getResponseData().getHeaderToken().isEmpty()) {
                    // Only the token write is guarded by the singleton null check; startProcessing
                    // still runs once the token is valid.
                    if (BgRemoverLauncher.getInstance() != null) {
                        BgRemoverLauncher.getInstance().title = response.getResponseData().getHeaderToken();
                    }
                    obBgRemoverMainActivity.startProcessing();
                    break;
                }
                break;
        }
    }
}
