/*
 * Volley error handler for a guest login made on behalf of FontSearchFragment. It logs the error
 * message and returns if the activity is invalid or the fragment is detached. Otherwise it updates
 * the search or catalog error views as mode asks, then shows a snackbar with a readable
 * description of the error.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GuestLoginErrorListener5 implements Response.ErrorListener {
    public final FontSearchFragment fragment;

    public final int mode;
    /**
     * Passed on to onSearchFontError, and used only in mode 2.
     */
    public final int flag;

    public GuestLoginErrorListener5(FontSearchFragment fragment, int mode, int flag) {
        this.fragment = fragment;
        this.mode = mode;
        this.flag = flag;

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppUtils.logVerbose(FontSearchFragment.getLogTag(), "doGuestLoginRequest Response:" + error.getMessage());
        FontSearchFragment fragment = this.fragment;
        // Checked before any view work, because the response can arrive after the fragment has
        // been removed.
        if (!ActivityUtils2.isActivityValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        // Mode 2 also ends the font search paging; modes 1 and 3 only swap in an
        // error view. Any other mode skips straight to the snackbar.
        switch (mode) {

            case 1:
                fragment.updateSearchErrorView();
                break;

            case 2:
                fragment.updateCatalogErrorView();
                FontSearchFragment.onSearchFontError(fragment, flag, true);
                break;

            case 3:
                fragment.updateCatalogErrorView();
                break;

        }
        Activity activity = fragment.activity;
        String readHumanMessage = ErrorLogger.describeError(error);
        ActivityUtils2.showErrorSnackbar(fragment.baseActivity, fragment.btnSearchFont, fragment.anchorView, readHumanMessage);

    }

}
