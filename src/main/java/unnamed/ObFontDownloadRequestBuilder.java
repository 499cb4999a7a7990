package unnamed;

/**
 * Builds the download request of a file: its url, the folder and file name to save it as, and
 * its priority. The request gets the shared timeouts.
 */
public class ObFontDownloadRequestBuilder {
    public final String url;
    public final String dirPath;
    public final String fileName;
    public DownloadPriority priority = DownloadPriority.MEDIUM;

    public ObFontDownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest build() {
        return new ImageLoader2(this.url, this.dirPath, this.fileName, this.priority, false).createDownloadRequest();
    }
}
