package unnamed;

/**
 * Shared download timeouts in ms and user agent; 0 (null) means not set yet (the first request
 * sets the defaults).
 */
public final class DownloadConfig {
    public static final DownloadConfig INSTANCE = new DownloadConfig();
    public int connectTimeout;
    public int readTimeout;
    // Null until the first request without its own user agent sets the default.
    public String userAgent;
}
