package unnamed;

/**
 * Told of a download's progress; screens that show none leave it as it is.
 */
public interface ProgressCallback {
    default void logEvent(DownloadProgress progress) {
    }
}
