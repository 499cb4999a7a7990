package unnamed;

/**
 * Told how far a download has come.
 */
public interface PageAppendListener {
    void onProgress(DownloadProgress progress);
}
