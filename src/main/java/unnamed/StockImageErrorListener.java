/*
 * Handles a failed stock-image request. While the host activity is alive, it shows the error view,
 * logs, and shows a no-internet snackbar with the application name formatted in.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class StockImageErrorListener implements Response.ErrorListener {

    public final StockImageListFragment fragment;

    public StockImageErrorListener(StockImageListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onErrorResponse(VolleyError error) {

        StockImageListFragment fragment = this.fragment;
        if (NetworkUtil.isActivityAlive(fragment.activity)) {


            fragment.showErrorView();


            String tag = StockImageListFragment.TAG;


            error.getMessage();

            ActivityUtils2.log();


            // Any exception from reading strings, formatting or showing the snackbar is printed,
            // so the error view stays shown.
            try {

                StockImageListFragment.showSnackbar(fragment, String.format(fragment.getString(StockLandscapeStrings.obstockimage_err_no_internet), fragment.getString(StockLandscapeStrings.obstockimage_application)));

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }
}
