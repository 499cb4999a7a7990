/*
 * Handles a failed Volley request for a background list page. Nothing happens unless the fragment
 * is added and its host activity is still valid. In that case the progress indicator is hidden,
 * and the error type and status code decide the next step. A 400 refetches the public list. A 401
 * carrying a cause stores a new session token and refetches the page. Any other API error, and any
 * failure of another type, shows a message and updates the list state with true.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nra.productmarketingmaker.R;

import java.net.HttpURLConnection;

public final class ErrorResponseListener2 implements Response.ErrorListener {
	public final BackgroundListFragment fragment;
	/**
	 * Passed back unchanged to every refetch and list-state update.
	 */
	public final Integer requestId;
	public final Boolean retryOnFailure;

	public ErrorResponseListener2(BackgroundListFragment backgroundListFragment, Integer requestId, Boolean bool) {
		this.fragment = backgroundListFragment;
		this.requestId = requestId;
		this.retryOnFailure = bool;
	}

	@Override
	public final void onErrorResponse(VolleyError volleyError) {
		Log.e("a8", "Response:" + volleyError.getMessage());
		if (AppUtils.isContextValid(this.fragment.hostActivity) && this.fragment.isAdded()) {
			View progressIndicator = this.fragment.progressIndicator;
			if (progressIndicator != null) {
				progressIndicator.setVisibility(View.GONE);
			}
			if (volleyError instanceof ApiError2) {
				ApiError2 apiError = (ApiError2) volleyError;
				Log.e("a8", "Status Code: " + apiError.getCode());
				switch (apiError.getCode()) {
					case HttpURLConnection.HTTP_BAD_REQUEST:
						this.fragment.fetchPublicList(this.requestId, this.retryOnFailure);
						return;
					case HttpURLConnection.HTTP_UNAUTHORIZED:
						String errCause = apiError.getErrCause();
						// On 401 a non-empty error cause is stored as the new session token and
						// the page is fetched again; otherwise the error is reported like other
						// status codes.
						if (errCause != null && !errCause.isEmpty()) {
							SessionManager.getInstanceG().setSessionToken(errCause);
							this.fragment.fetchPage(this.requestId, this.retryOnFailure);
							return;
						}
						break;
					default:
						apiError.getMessage();
						break;
				}
				// Reached by a 401 without a cause and by any status code other than 400 and 401.
				this.fragment.showSnackbar(volleyError.getMessage());
				BackgroundListFragment.updateListState(this.fragment, this.requestId, true);
				return;
			}
			// Failures that are not ApiError2 are logged and shown with the fixed missing-internet
			// message.
			ErrorLogger.log(volleyError);
			this.fragment.showSnackbar(this.fragment.getString(R.string.err_no_internet_backgrounds));
			BackgroundListFragment.updateListState(this.fragment, this.requestId, true);
		}
	}
}
