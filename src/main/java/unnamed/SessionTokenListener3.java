/*
 * Volley success listener for a session-token request made by ObCShapeListActivity. When the
 * activity is alive and the response holds a non-empty token, it stores and forwards the token
 * through the ShapeCropConfig singleton. It then repeats the shape request for the saved page and
 * refresh flag. A missing or empty token hides the progress bar and shows the error view instead,
 * and a dead activity gets no update.
 */
package unnamed;

import com.android.volley.Response;
import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;

public final class SessionTokenListener3 implements Response.Listener {
    public final ObCShapeListActivity activity;
    public final int requestPage;
    public final boolean refresh;

    public SessionTokenListener3(ObCShapeListActivity obCShapeListActivity, int i, boolean refresh) {
        this.activity = obCShapeListActivity;
        this.requestPage = i;
        this.refresh = refresh;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object result) {
        SessionTokenResponse response = (SessionTokenResponse) result;
        ObCShapeListActivity activity = this.activity;
        if (ActivityAliveUtils.isActivityAlive(activity)) {
            if (response != null && response.getResponse() != null && response.getResponse().getSessionToken() != null) {
                String sessionToken = response.getResponse().getSessionToken();
                int i = ObCShapeListActivity.screenState;
                if (sessionToken != null && sessionToken.length() > 0) {
                    // When shapeSource is null the token is neither stored nor forwarded, yet
                    // requestShapes still runs.
                    if (ShapeCropConfig.getInstance().shapeSource != null) {
                        ShapeCropConfig.getInstance().sessionToken = sessionToken;
                        ShapeCropConfig.getInstance().shapeSource.onRefreshToken(sessionToken);
                    }
                    activity.requestShapes(this.refresh, Integer.valueOf(this.requestPage));
                    return;
                }
                activity.hideProgressBar();
                activity.showErrorView();
                return;
            }
            int i = ObCShapeListActivity.screenState;
            activity.hideProgressBar();
            activity.showErrorView();
        }
    }
}
