/*
 * Handles a failed catalog list request, but only while the fragment is still added to a valid
 * activity. showProgress is kept just to repeat the request with the same setting after a 401.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Catalog list error of BackgroundFragment: 400 asks for a guest session first, 401 takes the new
 * session token and asks again; otherwise the tabs are built from what is there.
 */
public final class BackgroundListErrorListener implements Response.ErrorListener {
    public final BackgroundFragment fragment;
    public final Boolean showProgress;

    public BackgroundListErrorListener(BackgroundFragment fragment, Boolean showProgress) {
        this.fragment = fragment;
        this.showProgress = showProgress;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        BackgroundFragment fragment = this.fragment;
        // The label lets a 401 that carries a token jump past the tab setup below, since a new
        // list request is already under way. The progress text is still hidden.
        handled:
        if (AppUtils.isContextValid(fragment.activity42) && fragment.isAdded()) {
            if (error instanceof ApiError2) {
                ApiError2 apiError = (ApiError2) error;
                switch (ViewMathUtils.getErrorCode(apiError)) {
                    case 400:
                        fragment.fetchDefaultData();
                        break;
                    case 401:
                        String newSessionToken = apiError.getErrCause();
                        if (newSessionToken != null && !newSessionToken.isEmpty()) {
                            SessionManager.getInstance().setSessionToken(newSessionToken);
                            fragment.loadBackgroundList(showProgress);
                            break handled;
                        }
                        break;
                }
            } else {
                ErrorLogger.logError(error);
            }
            // A 400, a 401 without a token and any other error all end here. The tabs are built
            // only when no catalog is loaded yet, so a list already shown is kept.
            if (fragment.catalogs.size() == 0) fragment.setupViewPager();
        }
        if (fragment.progressText != null) fragment.progressText.setVisibility(View.GONE);
    }
}
