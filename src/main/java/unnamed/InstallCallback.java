package unnamed;

/**
 * Told by AnalyticsTracker when an asset cannot be read because it is stored compressed, and
 * handed the results it dispatches.
 */
public interface InstallCallback {
    void onAssetCompressed();

    void onResultReceived(int code, Object data);
}
