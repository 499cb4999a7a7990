/*
 * Decides, from one integer mode, whether a cache may be read or written and whether source or
 * transformed data should be stored there. The three shared constants use modes 0, 1 and 2, and
 * every method switches on that same field. Mode 0 turns everything off, mode 1 reads and stores
 * only source data, and any other value takes the default branches.
 */
package unnamed;

public final class CacheStrategy {
    public static final CacheStrategy NONE;

    public static final CacheStrategy RESOURCE_ONLY;

    public static final CacheStrategy REMOTE_ONLY;
    public final int mode;

    static {
        NONE = new CacheStrategy(0);
        RESOURCE_ONLY = new CacheStrategy(1);
        REMOTE_ONLY = new CacheStrategy(2);
    }
    /**
     * Any int is accepted here; a value other than 0 or 1 behaves exactly like 2 in every method.
     */
    public CacheStrategy(int mode) {
        this.mode = mode;
    }

    public final boolean isReadable() {
        switch (mode) {
            case 0:
                return false;
            case 1:
                return true;
            default:
                return true;
        }
    }
    public final boolean isWritable() {
        switch (mode) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return true;
        }
    }
    /**
     * Mode 1 stores any source except the two caches, so data just read from disk or memory is not
     * written back; mode 2 stores only REMOTE data.
     */
    public final boolean shouldCacheSource(DataSource2 source) {
        boolean flag;
        switch (mode) {
            case 0:
                flag = false;
                break;
            case 1:
                if (source != DataSource2.DATA_DISK_CACHE && source != DataSource2.MEMORY_CACHE) {
                    flag = true;
                } else {
                    flag = false;
                }
                break;
            default:
                flag = DataSource2.REMOTE == source;
        }

        return flag;
    }
    public final boolean shouldCacheTransformed(boolean isFromAlternateCacheKey, DataSource2 dataSource, DataSourceKind kind) {
        boolean result;
        switch (mode) {
            case 0:
                result = false;
                break;
            case 1:
                result = false;
                break;
            default:
                // By Java precedence this reads as (alternate key && DATA_DISK_CACHE) || LOCAL, so
                // LOCAL data qualifies without the alternate key; in both cases kind must also be
                // TRANSFORMED.
                if (isFromAlternateCacheKey && dataSource == DataSource2.DATA_DISK_CACHE || dataSource == DataSource2.LOCAL) {
                    if (kind == DataSourceKind.TRANSFORMED) {
                        result = true;
                        break;
                    }
                }

                result = false;
        }

        return result;
    }
}
