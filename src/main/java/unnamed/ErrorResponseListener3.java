/*
 * Volley error callback for an error screen. It logs the failure, hides the empty view, stops the
 * refresh spinner, shows a long snackbar with a user-facing message when the screen is still
 * attached, and then hides the loading state.
 */
package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;

public final class ErrorResponseListener3 implements Response.ErrorListener {
   public final ErrorScreen owner;

   @Override
   public final void onErrorResponse(VolleyError error) {
      error.getMessage();
      ErrorLogger.logError();
      ErrorScreen screen = this.owner;
      View emptyView = screen.emptyView;
      if (emptyView != null) {
         emptyView.setVisibility(View.GONE);
      }

      SwipeRefreshLayout refreshLayout = screen.swipeRefreshLayout;
      if (refreshLayout != null) {
         refreshLayout.setRefreshing(false);
      }

      // The snackbar needs the fragment's view, so it is shown only when the activity is valid and
      // the fragment is added.
      if (SegmentPool.isValidContext(screen.activity) && screen.isAdded()) {
         String message = ErrorLogger.toUserMessage(error);
         Snackbar.make(screen.getView(), message, Snackbar.LENGTH_LONG).show();
      }

      // Runs on every path, including when no snackbar was shown.
      ErrorScreen.hideLoading(screen);
   }

   public ErrorResponseListener3(ErrorScreen owner) {
      this.owner = owner;
   }
}
