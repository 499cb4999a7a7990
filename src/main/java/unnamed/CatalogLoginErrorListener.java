/*
 * Handles a failed guest-login request for the mock list screen. It logs the error and stops the
 * refresh indicator when asked to. When a page was waiting, it reloads that page and shows a
 * no-internet snackbar. Otherwise, if the error carries no message, it shows the error view.
 */
package unnamed;

import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talrono.obmockup.ui.activity.ObMockListActivity;

public final class CatalogLoginErrorListener implements Response.ErrorListener {

    public final ObMockListActivity activity;
    public final Boolean showSpinner;
    public final int retryPage;

    public CatalogLoginErrorListener(ObMockListActivity activity, Boolean showSpinner, int retryPage) {
        super();
        this.activity = activity;
        this.showSpinner = showSpinner;
        this.retryPage = retryPage;
    }



    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("com.talrono.obmockup.ui.activity.ObMockListActivity", "doGuestLoginRequest Response:" + error.getMessage());
        ObMockListActivity activity = this.activity;

        // Unboxes showSpinner, so it must be non-null. When it is true, the refresh indicator is
        // stopped so it does not keep spinning after the failure.
        if( showSpinner) {
            SwipeRefreshLayout swipeRefresh = activity.swipeRefresh;
            if (swipeRefresh != null)
                swipeRefresh.setRefreshing(false);
        }


        // A non-zero retryPage marks a pending page. handlePageResult reloads it with the flag
        // true. The snackbar appears only when both the back button and its anchor layout exist,
        // since it is built from them.
        if (retryPage != 0 && ActivityUtils.isActivityValid(activity)) {
            ErrorLogger.log(error);
            activity.hideErrorView();
            ObMockListActivity.handlePageResult(activity, retryPage, true);
            ImageView backButton = activity.backButton;
            if (backButton != null) {
                LinearLayout anchorView = activity.anchorView;
                if (anchorView != null) {
                    ObMockListActivity context = activity;
                    String string = activity.getString(ResourceIds2.ob_mock_err_no_internet_connection);
                    ActivityUtils.showSnackbar(context, backButton, anchorView, string);
                }
            }
        }


      // The error view appears only when the error has no message and no retry page was handled above.
      if( retryPage == 0 && error.getMessage()==null && ActivityUtils.isActivityValid(activity))
          activity.showErrorView();


    }

}
