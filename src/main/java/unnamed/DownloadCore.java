package unnamed;

/**
 * Process-wide holder of the downloader's executors (an ExecutorSet).
 */
public final class DownloadCore {
    private static DownloadCore instance;
    public final Object executors = new ExecutorSet();

    public static synchronized DownloadCore getInstance() {
        if (instance == null) {
            instance = new DownloadCore();
        }
        return instance;
    }
}
