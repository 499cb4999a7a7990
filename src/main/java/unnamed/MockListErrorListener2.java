/*
 * Volley error listener for a request made by ObMockListActivity. It dismisses the progress dialog
 * and returns at once if the activity is no longer valid. An ApiError2 is routed by status code to
 * the public-API fallback, a token refresh and retry, or an on-screen error. Any other error is
 * logged and shown.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talrono.obmockup.ui.activity.ObMockListActivity;

public final class MockListErrorListener2 implements Response.ErrorListener {
    public final ObMockListActivity activity;
    /**
     * Passed unchanged to downloadJson or requestPublicApi, so a retry repeats the same kind of
     * request.
     */
    public final int requestType;


    public MockListErrorListener2(ObMockListActivity activity, int requestType) {
        this.activity = activity;
        this.requestType = requestType;
    }

    // Handle and dispatch API errors to the appropriate recovery strategy.
    @Override
    public final void onErrorResponse(VolleyError error) {
        ObMockListActivity mockListActivity = activity;

        // Dismissed before the validity check, so the dialog closes even when the handler returns
        // early.
        mockListActivity.dismissProgressDialog();

        if (!ActivityUtils.isActivityValid(mockListActivity)) {
            return;

        }

        if (error instanceof ApiError2) {
            ApiError2 apiError = (ApiError2) error;

            int state = ObMockListActivity.DEFAULT_PAGE_STATE;
            String tag = "com.talrono.obmockup.ui.activity.ObMockListActivity";
            Log.e(tag, "Status Code: " + apiError.getCode());

            // collect API error details
            int code = apiError.getCode();


            // handle the error using the suitable recovery strategy
            int type = requestType;
            // 400 falls back to the public API. 401 with a new token saves it and retries. Any
            // other API code shows the error message.
            if (code != 400) {
                if (code == 401) {
                    String token = apiError.getErrCause();
                    // A 401 without a cause string falls through to showing the error message. For
                    // example, code 401 with cause "abc" stores "abc" as session_token, retries
                    // with downloadJson(type) and returns.
                    if (token != null && !token.isEmpty()) {
                        // update shared preferences token
                        ListenerAdapter preferences = ListenerAdapter.getInstance();
                        ((SharedPreferences.Editor) preferences.editor).putString("session_token", token);
                        ((SharedPreferences.Editor) preferences.editor).commit();
                        // commit() writes synchronously, so the token is stored before the retry
                        // begins.
                        mockListActivity.downloadJson(type);
                        return;
                    }
                }

                String errorMessage = ErrorLogger.getErrorMessage(error);
                ImageView backButton = mockListActivity.backButton;
                // The error is shown only when both the back button and the anchor view exist.
                if (backButton != null && mockListActivity.anchorView != null) {
                    ActivityUtils.showError(mockListActivity, backButton, mockListActivity.anchorView, errorMessage);
                }

            } else {
                // call Public API
                mockListActivity.requestPublicApi(0, Boolean.FALSE, type, 0);

            }
        } else {

            // Errors that are not API errors are logged with their message and shown the same way.
            String errorMessage = ErrorLogger.getErrorMessage(error);

            int state = ObMockListActivity.DEFAULT_PAGE_STATE;
            String tag = "com.talrono.obmockup.ui.activity.ObMockListActivity";
            Log.e(tag, "getAllWallpaper Response:" + errorMessage);

            ImageView backButton = mockListActivity.backButton;

            if (backButton != null && mockListActivity.anchorView != null) {
                ActivityUtils.showError(mockListActivity, backButton, mockListActivity.anchorView, errorMessage);
            }

            mockListActivity.dismissProgressDialog();


        }
    }
}
