package unnamed;

/**
 * Callbacks for session token events.
 */
public interface AuthCallback {

    void onRefreshToken(String info);
    void onSessionInvalid();
    void onSessionReady();
}
