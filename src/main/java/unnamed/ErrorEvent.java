package unnamed;

/**
 * Why a download failed: no connection, or the server answered with an error.
 */
public final class ErrorEvent {
    public boolean noInternet;
    public boolean requestFailed;
}
