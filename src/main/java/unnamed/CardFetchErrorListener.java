/*
 * Handles a failed card request for an EditActivity and does nothing if the activity is no longer
 * valid. An ApiError2 with status 400 retries through fetchCardData. Status 401 stores the error
 * cause as the new session token and then calls requestCardJson. Other errors show their message
 * in a snackbar anchored on the edit button. In every valid case the editing UI is shown again at
 * the end.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ui.activity.EditActivity;

public final class CardFetchErrorListener implements Response.ErrorListener {

  public final EditActivity activity;

  public final int requestCode;

  public CardFetchErrorListener(EditActivity activity, int requestCode) {
    this.activity = activity;
    this.requestCode = requestCode;
  }

  @Override
  public final void onErrorResponse(VolleyError volleyError) {
    EditActivity activity = this.activity;
    if (AppUtils.isContextValid(activity)) {
      if (volleyError instanceof ApiError2) {
        ApiError2 apiError = (ApiError2) volleyError;
        int defaultState = EditActivity.DEFAULT_STATE;
        int statusCode = ViewMathUtils.getErrorCode(apiError);
        int requestCode = this.requestCode;
        // Any ApiError2 code other than 400 or 401 takes no extra action. A 401 with an empty
        // cause also skips the token update and the retry, but still reaches showEditingUi.
        if (statusCode != 400) {
          if (statusCode == 401) {
            String errCause = apiError.getErrCause();
            if (errCause != null && !errCause.isEmpty()) {
              SessionManager.getInstance().setSessionToken(errCause);
              activity.requestCardJson(requestCode);
            }
          }
        }
        else {
          activity.fetchCardData(requestCode);
        }
      }
      else {
        String message = ErrorLogger.getErrorMessage(volleyError);
        int defaultState = EditActivity.DEFAULT_STATE;
        if (activity.editButton != null && AppUtils.isContextValid(activity)
                && message != null && !message.isEmpty()) {
          AppUtils.showSnackbar(activity, activity.editButton, message);
        }
      }

      activity.showEditingUi();
    }
  }
}
