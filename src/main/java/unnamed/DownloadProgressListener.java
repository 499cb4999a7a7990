/*
 * Callback interface that receives one integer index through onIndex.
 */
package unnamed;

public interface DownloadProgressListener {
    void onIndex(int i);
}
