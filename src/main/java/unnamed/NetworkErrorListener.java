/*
 * Volley error listener for ImageBackFragment that, while the host activity is alive and the
 * fragment is added, hides the progress text, shows the error view, reports the error through
 * ErrorLogger and may show a no-internet snackbar.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;

public final class NetworkErrorListener implements Response.ErrorListener {
    public final ImageBackFragment fragment;

    public NetworkErrorListener(ImageBackFragment imageBackFragment) {
        this.fragment = imageBackFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        volleyError.getMessage();
        ImageBackFragment imageBackFragment = this.fragment;
        if (ActivityAliveUtils.isAlive(imageBackFragment.hostActivity)) {
            if (imageBackFragment.isAdded()) {
                View view = imageBackFragment.progressText;
                if (view != null) {
                    // The progress text is removed from layout.
                    view.setVisibility(View.GONE);
                }
                ImageBackFragment.showErrorView(imageBackFragment);
                ErrorLogger.handleError(volleyError);
                int i = ShapeCropStrings.ob_cs_err_no_internet;
                // The snackbar needs the list view as its anchor and shows only while the activity
                // is still alive and the fragment is visible to the user; it uses the no-internet
                // text whatever the error.
                if (imageBackFragment.recyclerView != null && ActivityAliveUtils.isAlive(imageBackFragment.hostActivity) && imageBackFragment.userVisible) {
                    Snackbar.make((View) imageBackFragment.recyclerView, i, Snackbar.LENGTH_SHORT).show();
                }
            }
        }
    }
}
