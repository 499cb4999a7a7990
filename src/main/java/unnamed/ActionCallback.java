/*
 * Declares one callback that a caller invokes when a download begins.
 */
package unnamed;

public interface ActionCallback {
    void onDownloadStart();
}
