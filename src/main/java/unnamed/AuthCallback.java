package unnamed;

/**
 * Callbacks for session token events, and the in-house ads screen.
 */
public interface AuthCallback {

    void onRefreshToken(String info);
    void onSessionInvalid();
    void onOpenAdsActivity();
}
