package unnamed;

import com.android.volley.Response;

/**
 * Listener for responses to login requests.
 * Processes the login response and takes appropriate actions based on success or failure.
 */
public final class LoginResponseListener2 implements Response.Listener {
    /**
     * Action picks the follow-up after token refresh: 1 loads free fonts, 2 downloads the catalog
     * with nextStep.
     */
    public final FreeFontFragment fragment;
    public final int action;
    public final int nextStep;

    /**
     * Constructor for the response listener.
     *
     * @param fragment   The FreeFontFragment instance.
     * @param requestCode The request code.
     * @param nextStep A secondary request code.
     */
    public LoginResponseListener2(FreeFontFragment fragment, int requestCode, int nextStep) {
        this.fragment = fragment;
        this.action = requestCode;
        this.nextStep = nextStep;
    }

    /**
     * Handles the response from the login request.
     * If successful, updates the token and performs further actions.
     *
     * @param response The response received from the login attempt.
     */
    @Override
    public void onResponse(Object response) {
        CatalogModel loginResponse = (CatalogModel) response;
        if (ActivityUtils2.isActivityValid(fragment.hostActivity) && fragment.isAdded()) {
            if (loginResponse != null && loginResponse.getResponse() != null && loginResponse.getResponse().getSessionToken() != null) {
                String sessionToken = loginResponse.getResponse().getSessionToken();
                AppUtils.logInfo(FreeFontFragment.TAG, "doGuestLoginRequest Response Token : " + sessionToken);

                if (sessionToken != null && sessionToken.length() > 0) {
                    // Without a registered token listener the token is neither stored nor acted
                    // on, and no error is shown.
                    if (FontConfigManager.getInstance().sessionCallbacks != null) {
                        FontConfigManager.getInstance().authToken = sessionToken;
                        FontConfigManager.getInstance().sessionCallbacks.onRefreshToken(sessionToken);

                        switch (action) {
                            case 1:
                                fragment.loadFreeFonts();
                                break;
                            case 2:
                                fragment.downloadCatalog(nextStep);
                                break;
                        }
                    }
                } else {
                    // Only an empty token reaches this branch; a null token or response is
                    // filtered out above and shows nothing.
                    FreeFontFragment.updateErrorVisibility(fragment);
                }
            }
        }
    }
}
