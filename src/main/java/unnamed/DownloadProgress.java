package unnamed;

import java.io.Serializable;

/**
 * Progress of a download: bytes received so far and the total size.
 */
public class DownloadProgress implements Serializable {
    public long currentBytes;
    public long totalBytes;

    public DownloadProgress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public String toString() {
        return "Progress{currentBytes=" + currentBytes + ", totalBytes=" + totalBytes + '}';
    }
}
