/*
 * Volley error listener for a shape list request. When the activity is still alive, it hides the
 * progress bar, marks the item at retryPosition for retry, logs the error and shows a no-internet
 * snackbar anchored to the activity's views. When the activity is not alive, it does nothing.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;

public final class ShapeListErrorListener implements Response.ErrorListener {

  public final ObCShapeListActivity activity;
  public final int retryPosition;

  public ShapeListErrorListener(ObCShapeListActivity activity, int retryPosition) {
    this.activity = activity;
    this.retryPosition = retryPosition;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
      int code = ObCShapeListActivity.REQUEST_CODE;
      error.getMessage();

      ObCShapeListActivity activity = this.activity;
      // All UI work is skipped unless ActivityAliveUtils reports the activity alive, so no view is
      // touched after it is gone.
      if (ActivityAliveUtils.isActivityAlive(activity)) {
          activity.hideProgressBar();
          ObCShapeListActivity.setRetryState(activity, this.retryPosition, true);
          ErrorLogger.logError(error);

          ActivityAliveUtils.showSnackbar(activity, activity.rootLayout, activity.anchorView, activity.getString(ShapeCropStrings.ob_cs_err_no_internet));
      }
  }
}
