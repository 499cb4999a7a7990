/*
 * Volley error callback for one shape-list page request of ObCShapeListActivity. It does nothing
 * once the activity is gone. For ApiError2, a 400 code starts a guest login for the same page and
 * a 401 may retry; any other error shows a snackbar and marks the page failed.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;

public final class ShapeListErrorListener2 implements Response.ErrorListener {
    public final ObCShapeListActivity activity;
    /**
     * page, reload and refreshToken are captured when the request is made, so retries repeat the
     * same request.
     */
    public final Integer page;
    public final boolean reload;
    public final String refreshToken;

    public ShapeListErrorListener2(ObCShapeListActivity activity, Integer page, boolean reload, String refreshToken) {
        this.activity = activity;
        this.page = page;
        this.reload = reload;
        this.refreshToken = refreshToken;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (!ActivityAliveUtils.isActivityAlive(activity)) {
            return;
        }
        String errMessage;
        error.toString();
        if (error instanceof ApiError2) {
            int errorCode = ViewMathUtils.getErrorCode((ApiError2) error);
            switch (errorCode) {
                case 400:
                    activity.requestGuestLogin(page, reload);
                    return;
                // 401 with a cause stores refreshToken and reloads the page; with no cause it shows
                // the message and marks the page as failed.
                case 401:
                    String errCause = ((ApiError2) error).getErrCause();
                    if (errCause == null || errCause.isEmpty()) {
                        break;
                    }

                    // Hand the token on and retry the request
                    if (ShapeCropConfig.getInstance().shapeSource != null) {
                        // The token is stored in ShapeCropConfig's title even when shapeSource is
                        // null.
                        ShapeCropConfig.getInstance().shapeSource.onRefreshToken(refreshToken);
                    }
                    ShapeCropConfig.getInstance().title = refreshToken;

                    // The argument order here is (reload, page), the reverse of requestGuestLogin.
                    activity.loadShapes(reload, page);
                    return;
                default:
            }

            errMessage = ((ApiError2) error).getMessage();
        } else {
            // Errors that are not ApiError2 take their text from ErrorLogger.
            errMessage = ErrorLogger.getErrorMessage(error);
        }

        ActivityAliveUtils.showErrorSnackbar(activity, activity.contentLayout, activity.errorView, errMessage);
        ObCShapeListActivity.onShapesLoadFailed(activity, page, true);
    }
}
