package unnamed;

/**
 * Something that frees what it holds when told to, e.g. before a queued job runs.
 */
public interface ResourceReleaser {
    void release();
}
