/*
 * Handles a guest-login response for one of two screens by saving the returned session token and
 * then loading the page that needed it. The constructor used picks the path. When backgroundList
 * is set, the first branch handles the response and returns. Otherwise the pattern-grid fragment
 * is used. requestCode and rememberMe are passed unchanged to the page load.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;

public final class GuestLoginResponseListener implements Response.Listener {
    public final PatternGridFragment fragment;
    public final int requestCode;
    public final Boolean rememberMe;

    // The background list's guest login: the app's session keeps the token and the page is loaded.
    public BackgroundListFragment backgroundList;

    public GuestLoginResponseListener(PatternGridFragment fragment, int requestCode, Boolean rememberMe) {
        this.fragment = fragment;
        this.requestCode = requestCode;
        this.rememberMe = rememberMe;
    }

    public GuestLoginResponseListener(BackgroundListFragment backgroundList, int page, Boolean showProgress) {
        // fragment stays null in this mode; onResponse returns from the backgroundList branch
        // before it would read fragment.
        this.fragment = null;
        this.backgroundList = backgroundList;
        this.requestCode = page;
        this.rememberMe = showProgress;
    }

    @Override
    public void onResponse(Object response) {
        CatalogModel guestLoginResponse = (CatalogModel) response;
        if (backgroundList != null) {
            if (AppUtils.isContextValid(backgroundList.hostActivity) && backgroundList.isAdded()
                    && guestLoginResponse != null && guestLoginResponse.getResponse() != null) {
                String token = guestLoginResponse.getResponse().getSessionToken();
                // An empty token ends the load here, so it cannot loop back to another login.
                if (token != null && !token.isEmpty()) {
                    // The whole response model is stored through SessionManager before the page is
                    // fetched, so the fetch can use the new token.
                    StringUtils.saveCatalogModel(guestLoginResponse, SessionManager.getInstanceG());
                    backgroundList.fetchPage(requestCode, rememberMe);
                }
            }
            return;
        }
        if (Logger.isActivityValid(fragment.activity3)) {
            if (fragment.isAdded()) {
                String SessionToken = guestLoginResponse.getResponse().getSessionToken();
                Log.i("AQ", "doGuestLoginRequest Response Token : " + SessionToken);
                // The token goes to CollageGridPrefs only when it is non-empty. The pattern page
                // is then reloaded with the original request code and flag.
                if (fragment.isAdded() && SessionToken != null && SessionToken.length() > 0) {
                    CollageGridPrefs.getAltInstance().setSessionToken(guestLoginResponse.getResponse().getSessionToken());
                    fragment.loadPatternPage(requestCode, rememberMe);
                }
            }
        }
    }
}
