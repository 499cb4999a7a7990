/*
 * Receives a Volley success response, casts it to a background-list response and, when the
 * fragment's activity context is valid and the fragment is still added, stores a non-empty session
 * token in the shared SessionManager before telling the fragment the token was refreshed.
 */
package unnamed;

import com.android.volley.Response;

public final class SessionTokenListener implements Response.Listener {
    public final ErrorFragment fragment;

    public SessionTokenListener(ErrorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        BackgroundListResponse backgroundListResponse = (BackgroundListResponse) response;
        ErrorFragment fragment = this.fragment;
        if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
            String sessionToken = backgroundListResponse.getResponse().getSessionToken();
            ErrorFragment.access$300();
            // A null or empty token leaves the stored token unchanged and the fragment
            // un-notified.
            if (sessionToken != null) {
                if (sessionToken.length() > 0) {
                    SessionManager.getInstance().setSessionToken(
                            backgroundListResponse.getResponse().getSessionToken());
                    fragment.onSessionTokenRefreshed();
                }
            }
        }
    }
}
