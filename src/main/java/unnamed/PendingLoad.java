package unnamed;

/**
 * A load from the original source that is under way: the data being fetched, where the fetched
 * data waits to be written to the disk cache, and the job to report back to.
 */
public final class PendingLoad {
    public final Settings helper;
    public final ResultCallback8 callback;
    public LoadData loadData;
    public Object dataToCache;
    public DataCacheKey originalKey;

    public PendingLoad(Settings helper, ResultCallback8 callback) {
        this.helper = helper;
        this.callback = callback;
    }

    /**
     * The request settings the load follows.
     */
    public static final class Settings {
        public CacheStrategy diskCacheStrategy;

        public Settings(CacheStrategy diskCacheStrategy) {
            this.diskCacheStrategy = diskCacheStrategy;
        }
    }
}
