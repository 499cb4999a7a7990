package unnamed;

/**
 * Size-limit description whose constructor always sets memory-only mode with both byte limits at
 * -1, so toString returns the no-restriction memory text.
 */
public final class StorageLimit {
    public final boolean inMemory = true;
    public final long maxMemoryBytes;
    public final long maxScratchBytes;

    public StorageLimit() {
        long noLimit = -1;
        this.maxMemoryBytes = noLimit;
        this.maxScratchBytes = noLimit;
    }

    @Override
    public final String toString() {
        boolean memoryOnly = this.inMemory;
        if (memoryOnly) {
            long maxBytes = this.maxMemoryBytes;
            // In memory mode 0 counts as a real limit, while the scratch branch needs a value
            // above 0.
            if (maxBytes >= 0) {
                return "Main memory only with max. of " + maxBytes + " bytes";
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
