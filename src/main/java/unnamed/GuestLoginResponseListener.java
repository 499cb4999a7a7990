package unnamed;

import android.util.Log;

import com.android.volley.Response;

/**
 * Handles a guest login response by saving the session token and retrying the pattern request with
 * the original code and flag.
 */
public final class GuestLoginResponseListener implements Response.Listener {
    public final PatternGridFragment fragment;
    public final int requestCode;
    public final Boolean rememberMe;

    public GuestLoginResponseListener(PatternGridFragment fragment, int requestCode, Boolean rememberMe) {
        this.fragment = fragment;
        this.requestCode = requestCode;
        this.rememberMe = rememberMe;
    }

    @Override
    public void onResponse(Object response) {
        CatalogModel guestLoginResponse = (CatalogModel) response;
        if (Logger.isActivityValid(fragment.activity3)) {
            if (fragment.isAdded()) {
                // Assumes the inner response is non-null; an empty or null token leaves the page
                // unloaded.
                String SessionToken = guestLoginResponse.getResponse().getSessionToken();
                Log.i("AQ", "doGuestLoginRequest Response Token : " + SessionToken);
                if (fragment.isAdded() && SessionToken != null && SessionToken.length() > 0) {
                    CollageGridPrefs.getAltInstance().setSessionToken(guestLoginResponse.getResponse().getSessionToken());
                    fragment.loadPatternPage(requestCode, rememberMe);
                }
            }
        }
    }
}
