/*
 * The seven states a download can be in, including UNKNOWN.
 */
package unnamed;

public enum DownloadStatus {
    QUEUED,
    RUNNING,
    PAUSED,
    COMPLETED,
    CANCELLED,
    FAILED,
    UNKNOWN
}
