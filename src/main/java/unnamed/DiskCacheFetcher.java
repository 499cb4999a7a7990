/*
 * Looks up each source key in a disk cache and hands the first cached file that some loader can
 * read to that loader's fetcher. startNext walks sourceKeys, fetching the cached file for each key
 * and the model loaders registered for it. It then tries those loaders in turn until one builds
 * load data whose data class has a load path. The started fetcher reports back through onDataReady
 * or onLoadFailed, which pass the result to the callback with sourceKey and the disk-cache data
 * source. cancel stops the fetcher in flight.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class DiskCacheFetcher implements DataFetcher2, DataReadyCallback
{
    public final List sourceKeys;
    public final CacheHelper helper;
    public final FetcherCallback callback;

    /**
     * Starts at -1, so the first increment in startNext selects index 0.
     */
    public int sourceIndex;

    public EntryKey sourceKey;
    public List modelLoaders;
    public int modelLoaderIndex;
    /**
     * Volatile, so a value written by startNext is visible to a cancel call made on another
     * thread.
     */
    public volatile LoadHolder loadData;
    public File cacheFile;

    public DiskCacheFetcher(final List sourceKeys, final CacheHelper helper, final FetcherCallback callback) {
        this.sourceIndex = -1;
        this.sourceKeys = sourceKeys;
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public final boolean startNext() {
        // Loops until a fetcher starts (returns true) or the keys run out (returns false). A key
        // with no cached file leaves modelLoaders as it was, already exhausted or null, so the
        // next pass moves on to the following key.
        while (true) {
            final List modelLoaders = this.modelLoaders;
            boolean b = false;
            if (modelLoaders != null && this.modelLoaderIndex < modelLoaders.size()) {
                this.loadData = null;
                while (!b && this.modelLoaderIndex < this.modelLoaders.size()) {
                    final List modelLoaders2 = this.modelLoaders;
                    final int modelLoaderIndex = this.modelLoaderIndex;
                    this.modelLoaderIndex = modelLoaderIndex + 1;
                    final CacheModelLoader loadData = (CacheModelLoader)modelLoaders2.get(modelLoaderIndex);
                    final File cacheFile = this.cacheFile;
                    final CacheHelper helper = this.helper;
                    this.loadData = loadData.buildLoadData(cacheFile, helper.width, helper.height, helper.options);
                    // A loader's result counts only if the helper has a load path for the
                    // fetcher's data class; otherwise the next loader is tried.
                    if (this.loadData != null && this.helper.getLoadPath(this.loadData.fetcher.getDataClass()) != null) {
                        this.loadData.fetcher.loadData(this.helper.priority, this);
                        b = true;
                    }
                }
                // Returns false when every loader of the current file fails, even if later keys
                // remain. A later call then resumes with the next key, because modelLoaderIndex
                // already equals the list size.
                return b;
            }
            if (++this.sourceIndex >= this.sourceKeys.size()) {
                return false;
            }
            final EntryKey sourceKey = (EntryKey)this.sourceKeys.get(this.sourceIndex);
            final File cached = this.helper.diskCacheProvider.getDiskCache().get(new SourceCacheKey(sourceKey, this.helper.signature));
            if ((this.cacheFile = cached) != null) {
                this.sourceKey = sourceKey;
                this.modelLoaders = this.helper.context.getRegistry().getModelLoaders(cached);
                this.modelLoaderIndex = 0;
            }
        }
    }

    @Override
    public final void onLoadFailed(final Exception ex) {
        // Relies on the loadData last set by startNext, so it must be non-null whenever a fetcher
        // reports back.
        this.callback.onDataFetcherFailed(this.sourceKey, ex, this.loadData.fetcher, DataSource2.DATA_DISK_CACHE);
    }

    @Override
    public final void cancel() {
        final LoadHolder loadData = this.loadData;
        if (loadData != null) {
            loadData.fetcher.cancel();
        }
    }

    @Override
    public final void onDataReady(final Object o) {
        this.callback.onDataFetcherReady(this.sourceKey, o, this.loadData.fetcher, DataSource2.DATA_DISK_CACHE, this.sourceKey);
    }
}
