/*
 * Handles a failed sample-page request for ObMockListActivity. It always dismisses the progress
 * dialog, then acts only while the activity is valid. For ApiError2 responses, 400 switches to
 * requestPublicApi, 401 stores a new session token and repeats requestPage, and other codes show
 * the server message. Non-API errors get their text from ErrorLogger. Every path that gives up
 * marks the page through handlePageResult with true and shows the error view.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talrono.obmockup.ui.activity.ObMockListActivity;

public final class MockListErrorListener implements Response.ErrorListener {
    public final ObMockListActivity activity;
    /**
     * Page and retry flag of the failed request, handed back unchanged to whichever request method
     * retries it.
     */
    public final Integer pageIndex;
    public final Boolean retry;

    public MockListErrorListener(ObMockListActivity obMockListActivity, Integer pageIndex, Boolean retry) {
        this.activity = obMockListActivity;
        this.pageIndex = pageIndex;
        this.retry = retry;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ObMockListActivity obMockListActivity = this.activity;
        // Dismissed before the validity check, so the dialog closes even when the activity is no
        // longer usable.
        obMockListActivity.dismissProgressDialog();
        if (ActivityUtils.isActivityValid(obMockListActivity)) {
            Integer pageIndex = this.pageIndex;
            if (volleyError instanceof ApiError2) {
                ApiError2 apiError = (ApiError2) volleyError;
                String tag = "com.talrono.obmockup.ui.activity.ObMockListActivity";
                Log.e(tag, "Status Code: " + apiError.getCode());
                int code = apiError.getCode();
                Boolean retry = this.retry;
                if (code != 400) {
                    if (code != 401) {
                        Log.e(tag, "getAllSample Response:" + apiError.getMessage());
                        String message = apiError.getMessage();
                        if (ActivityUtils.isActivityValid(obMockListActivity)) {
                            ImageView imageView = obMockListActivity.backButton;
                            // The message is shown only when both backButton and anchorView exist;
                            // the page result and error view follow either way.
                            if (imageView != null) {
                                LinearLayout linearLayout = obMockListActivity.anchorView;
                                if (linearLayout != null) {
                                    ActivityUtils.showErrorMessage(obMockListActivity, imageView, linearLayout, message);
                                }
                            }
                        }
                        ObMockListActivity.handlePageResult(obMockListActivity, pageIndex, true);
                        obMockListActivity.showErrorView();
                        return;
                    }
                } else {
                    // After the 400 retry the handler returns; the token step below applies to 401
                    // only.
                    obMockListActivity.requestPublicApi(pageIndex, retry, 0, 1);
                    return;
                }
                String errCause = apiError.getErrCause();
                // A non-empty cause is saved as session_token and committed synchronously before
                // requestPage runs again with the same page and retry flag. A null or empty cause
                // ends like any other failure.
                if (errCause != null && !errCause.isEmpty()) {
                    ListenerAdapter instance = ListenerAdapter.getInstance();
                    ((SharedPreferences.Editor) instance.editor).putString("session_token", errCause);
                    ((SharedPreferences.Editor) instance.editor).commit();
                    obMockListActivity.requestPage(pageIndex, retry);
                } else {
                    ObMockListActivity.handlePageResult(obMockListActivity, pageIndex, true);
                    obMockListActivity.showErrorView();
                }
                return;
            }
            // Any other VolleyError takes the same display path as an unhandled status code, with
            // its text built by ErrorLogger.
            String errorMessage = ErrorLogger.toErrorMessage(volleyError);
            String tag = "com.talrono.obmockup.ui.activity.ObMockListActivity";
            Log.e(tag, "getAllSample Response:" + errorMessage);
            if (ActivityUtils.isActivityValid(obMockListActivity)) {
                ImageView backButton = obMockListActivity.backButton;
                if (backButton != null) {
                    LinearLayout anchorView = obMockListActivity.anchorView;
                    if (anchorView != null) {
                        ActivityUtils.showErrorMessage(obMockListActivity, backButton, anchorView, errorMessage);
                    }
                }
            }
            ObMockListActivity.handlePageResult(obMockListActivity, pageIndex, true);
            obMockListActivity.showErrorView();
        }
    }
}
