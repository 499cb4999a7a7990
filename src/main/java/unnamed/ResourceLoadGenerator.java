/*
 * Searches the disk cache for an already transformed resource, trying each pair of source key and
 * registered resource class in turn. It starts a fetch from the first cached file for which a
 * model loader yields load data with a usable load path. The indices and the current loader list
 * are fields, so each call to startNextLoader resumes where the previous call stopped. The fetcher
 * reports back through onDataReady and onLoadFailed, which forward to the FetcherCallback with the
 * resource disk cache as the data source.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Starts loads of transformed resources from files found in the disk cache. */
public final class ResourceLoadGenerator implements DataCallback, DataFetcherGenerator {
  public final FetcherCallback callback;
  public final DecodeHelper helper;

  /**
   * Starts at -1 so that the first increment selects resource class 0.
   */
  public int sourceIndex = -1;

  public List modelLoaders;
  public int modelLoaderIndex;
  public volatile LoadData loadData;

  /** The cache file we found containing our cached resource data, if any. */
  public File cacheFile;

  public ResourceCacheKey originalKey;
  public EntryKey sourceKey;
  public int loadPathIndex;

  public ResourceLoadGenerator(DecodeHelper helper, FetcherCallback cb) {
    this.helper = helper;
    this.callback = cb;
  }

  @Override
  public final boolean startNextLoader() {
    ArrayList sourceIds = helper.getCacheKeys();
    if (sourceIds.isEmpty()) return false;

    List resourceClasses = helper.getRegisteredResourceClasses();
    if (resourceClasses.isEmpty()) {
      // A File model with no registered resource classes just reports no loader, instead of
      // throwing.
      if (File.class.equals(helper.modelClass)) {
        return false;
      }
      throw new IllegalStateException("Failed to find any load path from "
              + helper.model.getClass()
              + " to "
              + helper.modelClass);
    }
    while (true) {
      if (modelLoaders != null && modelLoaderIndex < modelLoaders.size()) {
        loadData = null;
        boolean started = false;
        while (!started && modelLoaderIndex < modelLoaders.size()) {
          ModelLoader modelLoader = (ModelLoader) modelLoaders.get(modelLoaderIndex++);
          loadData =
                  modelLoader.buildLoadData(
                          cacheFile, helper.width, helper.height, helper.options);
          if (loadData != null && helper.getLoadPath(loadData.fetcher.getDataClass()) != null) {
            started = true;
            loadData.fetcher.loadData(helper.priority, this);
          }
        }
        // If no loader for this file could start, false is returned with modelLoaderIndex at the
        // end of the list, so the next call moves on to the next pair.
        return started;
      }

      // sourceIndex walks the resource classes and loadPathIndex walks the cache keys. With 2 keys
      // and 3 classes, the pairs run (0,0), (0,1), (0,2), (1,0), (1,1), (1,2); then loadPathIndex
      // becomes 2 and the method returns false.
      sourceIndex++;
      if (sourceIndex >= resourceClasses.size()) {
        loadPathIndex++;
        if (loadPathIndex >= sourceIds.size()) {
          return false;
        }
        sourceIndex = 0;
      }

      EntryKey sourceId = (EntryKey) sourceIds.get(loadPathIndex);
      Class resourceClass = (Class) resourceClasses.get(sourceIndex);
      Transformation transformation = helper.getTransformation(resourceClass);
      originalKey =
              new ResourceCacheKey(
                      helper.environment.arrayPool,
                      sourceId,
                      helper.signature,
                      helper.width,
                      helper.height,
                      transformation,
                      resourceClass,
                      helper.options);
      cacheFile = helper.diskCacheProvider.getDiskCache().get(originalKey);
      // On a cache miss, modelLoaders is left unchanged and the loop goes on to the next pair.
      if (cacheFile != null) {
        this.sourceKey = sourceId;
        modelLoaders = helper.environment.getRegistry().getModelLoaders(cacheFile);
        modelLoaderIndex = 0;
      }
    }
  }

  @Override
  public final void onDataReady(Object data) {
    callback.onDataFetcherReady(
            sourceKey,
            data,
        loadData.fetcher,
        DataSource2.RESOURCE_DISK_CACHE,
        originalKey);
  }

  @Override
  public final void onLoadFailed(Exception e) {
    callback.onDataFetcherFailed(
            originalKey, e, loadData.fetcher, DataSource2.RESOURCE_DISK_CACHE);
  }

  @Override
  public final void cancel() {
    // Reads the volatile field once, so the null check and the cancel call see the same object.
    LoadData local = loadData;
    if (local != null) {
      local.fetcher.cancel();
    }
  }
}
