package unnamed;

/**
 * Order in which queued downloads run.
 */
public enum DownloadPriority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
