/*
 * Handles a successful guest-login reply from Volley by storing the returned session token and,
 * when asked, reloading catalogs in whichever fragment made the request. Each constructor sets
 * exactly one of the two fragment fields. The overlay editor path is checked first and stores the
 * token in SessionManager, while the collage grid path uses CollageGridPrefs.
 */
package unnamed;

import com.android.volley.Response;

public final class GuestLoginListener implements Response.Listener
{
    public final CollageGridFragment fragment;
    // Set instead of fragment when the image overlay editor asked for the token.
    public final ImageOverlayEditorFragment overlayFragment;
    /**
     * Only 1 triggers a catalog fetch after the token is saved; the collage grid constructor
     * always uses 1.
     */
    public final int type;

    public GuestLoginListener(final CollageGridFragment fragment) {
        this.fragment = fragment;
        this.overlayFragment = null;
        this.type = 1;
    }

    public GuestLoginListener(final ImageOverlayEditorFragment overlayFragment, final int type) {
        this.fragment = null;
        this.overlayFragment = overlayFragment;
        this.type = type;
    }
    
    @Override
    public final void onResponse(final Object response) {
        final CatalogModel guestLoginResponse = (CatalogModel)response;
        final ImageOverlayEditorFragment overlay = this.overlayFragment;
        if (overlay != null) {
            // The overlay editor keeps its token in the shared session, then loads its catalogs.
            if (AppUtils.isContextValid(overlay.activity) && overlay.isAdded()) {
                final String token = guestLoginResponse.getResponse().getSessionToken();
                // A null or empty token stores nothing and starts no fetch.
                if (token != null && token.length() > 0) {
                    SessionManager.getInstanceG().setSessionToken(token);
                    if (this.type == 1) {
                        overlay.fetchStickerCatalog(Boolean.TRUE);
                    }
                }
            }
            return;
        }
        final CollageGridFragment fragment = this.fragment;
        if (ActivityUtils.isActivityValid(fragment.hostActivity) && fragment.isAdded()) {
            final String sessionToken = guestLoginResponse.getResponse().getSessionToken();
            Logger.logV("doGuestLoginRequest Response Token : ", sessionToken, "IQ");
            if (sessionToken != null && sessionToken.length() > 0) {
                CollageGridPrefs.getAltInstance().setSessionToken(guestLoginResponse.getResponse().getSessionToken());
                if (this.type == 1) {
                    // The collage grid fetch passes FALSE, while the overlay editor fetch passes
                    // TRUE.
                    fragment.fetchCatalogs(Boolean.FALSE);
                }
            }
        }
    }
}
