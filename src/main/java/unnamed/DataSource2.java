/*
 * Fixed set of five data-origin constants, from local and remote to three kinds of cache.
 */
package unnamed;

public enum DataSource2 {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE;

    private DataSource2() {
    }
}
