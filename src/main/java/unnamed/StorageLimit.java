package unnamed;

/**
 * Always memory-only; -1 limits mean no size restriction.
 */
public final class StorageLimit {
    public final boolean inMemory = true;
    public final long maxMemoryBytes;
    public final long maxScratchBytes;

    public StorageLimit() {
        long j = -1;
        this.maxMemoryBytes = j;
        this.maxScratchBytes = j;
    }

    @Override
    public final String toString() {
        boolean z = this.inMemory;
        if (z) {
            long j = this.maxMemoryBytes;
            // A limit of 0 is printed as 0 bytes in memory mode, but in scratch mode only positive
            // values count as limits.
            if (j >= 0) {
                return "Main memory only with max. of " + j + " bytes";
            }
            return "Main memory only with no size restriction";
        } else {
            long maxScratchBytes = this.maxScratchBytes;
            if (maxScratchBytes > 0) {
                return "Scratch file only with max. of " + maxScratchBytes + " bytes";
            }
            return "Scratch file only with no size restriction";
        }
    }
}
