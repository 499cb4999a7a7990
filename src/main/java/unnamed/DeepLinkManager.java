package unnamed;

/**
 * Purchase state that the collage grid screens check before paid items; premium is the app's
 * ad-free purchase.
 */
public final class DeepLinkManager {
    private static DeepLinkManager instance;
    public boolean isPremium;

    /** The shared instance, with isPremium read fresh from the session on each call. */
    public static DeepLinkManager getInstance() {
        if (instance == null) {
            instance = new DeepLinkManager();
        }
        instance.isPremium = SessionManager.getInstance().isPurchasedAdFree();
        return instance;
    }
}
