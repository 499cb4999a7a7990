package unnamed;

/**
 * Shared download timeouts in ms; 0 means not set yet (the first request sets the defaults).
 */
public final class DownloadConfig {
    public static final DownloadConfig INSTANCE = new DownloadConfig();
    public int connectTimeout;
    public int readTimeout;
}
