/*
 * Reacts to a failed image catalog request for a grid fragment. It logs the error, and when the
 * host is valid and the fragment is attached it either refetches or shows the error view with a
 * snackbar. A 401 carrying a cause stores that cause as the session token and refetches with the
 * saved refresh flag. A 400 refetches without a token and still shows the error. The progress
 * indicator is hidden in every case.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ImageListErrorListener implements Response.ErrorListener {
    public final CollageGridFragment fragment;
    /**
     * Refresh flag of the failed request, passed unchanged to the retry.
     */
    public final Boolean refresh;

    public ImageListErrorListener(CollageGridFragment fragment, Boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Log.e("IQ", "Response:" + volleyError.getMessage());
        CollageGridFragment listFragment = this.fragment;
        handleError:
        {
            if (Logger.isValid(listFragment.hostActivity) && listFragment.isAdded()) {
                if (volleyError instanceof ApiError2) {
                    ApiError2 apiError = (ApiError2) volleyError;
                    Log.e("IQ", "Status Code: " + apiError.getCode());
                    switch (apiError.getCode()) {
                        // After the 400 refetch, the break only leaves the switch, so the error
                        // view and snackbar below still appear.
                        case 400:
                            listFragment.fetchCatalogsWithoutToken();
                            break;
                        case 401:
                            String errCause = apiError.getErrCause();
                            // A 401 stores the new token carried in the error cause and refetches;
                            // with no cause the error is shown as for other codes.
                            if (errCause != null && !errCause.isEmpty()) {
                                CollageGridPrefs.getAltInstance().setSessionToken(errCause);
                                listFragment.fetchCatalogs(this.refresh);
                                break handleError;
                            }
                            break;
                    }
                    Log.e("IQ", "getAllBgImageRequest Response:" + apiError.getMessage());
                    CollageGridFragment.showErrorView(listFragment);
                    listFragment.showSnackbar(volleyError.getMessage());
                } else {
                    Log.e("IQ", "getAllBgImageRequest Response:" + ErrorLogger.describe(volleyError));
                    CollageGridFragment.showErrorView(listFragment);
                    listFragment.showSnackbar(listFragment.getString(StringResIds.ob_collage_grid_err_no_unable_to_connect));
                }
            }
        }
        // Reached from every path, including the labeled break and an invalid host.
        View view = listFragment.progressIndicator;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
