package unnamed;

import com.android.volley.Response;

/**
 * Volley listener for the guest login reply; it stores the session token and then reloads the
 * fragment's data.
 */
public final class GuestLoginListener implements Response.Listener
{
    public final CollageGridFragment fragment;
    public final int type;

    public GuestLoginListener(final CollageGridFragment fragment) {
        this.fragment = fragment;
        // Always 1 in this constructor, so a stored token is always followed by a data request.
        this.type = 1;
    }
    
    @Override
    public final void onResponse(final Object response) {
        final CatalogModel guestLoginResponse = (CatalogModel)response;
        final CollageGridFragment fragment = this.fragment;
        // Skips the work if the activity is gone or the fragment is detached, to avoid touching a
        // dead UI.
        if (ActivityUtils.isActivityValid(fragment.activity) && fragment.isAdded()) {
            final String sessionToken = guestLoginResponse.getResponse().getSessionToken();
            Logger.logV("doGuestLoginRequest Response Token : ", sessionToken, "IQ");
            // An empty or missing token is ignored, so the old stored token stays.
            if (sessionToken != null && sessionToken.length() > 0) {
                CollageGridPrefs.getAltInstance().setSessionToken(guestLoginResponse.getResponse().getSessionToken());
                if (this.type == 1) {
                    fragment.requestData(Boolean.FALSE);
                }
            }
        }
    }
}
