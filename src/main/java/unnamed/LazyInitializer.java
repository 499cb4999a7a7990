/*
 * Builds a value on first use and caches it in one volatile field. Double-checked locking means
 * concurrent first calls create it only once. getValue takes the value from a wrapped
 * ValueProvider, while getDiskCache builds a file store from a CacheConfig. Both methods cast
 * source, so it must match the accessor that is called.
 */
package unnamed;

import java.io.File;

public final class LazyInitializer implements ValueProvider {
    public final Object source;
    // Holds either the provided value or the disk cache, depending on which accessor is used.
    public volatile Object cachedValue;

    public LazyInitializer(Object source) {
        this.source = source;
    }

    public FileStore getDiskCache() {
        if (((FileStore) this.cachedValue) == null) {
            synchronized (this) {
                if (((FileStore) this.cachedValue) == null) {
                    CacheConfig cacheConfig = (CacheConfig) this.source;
                    File file = cacheConfig.storage.getCacheDirectory();
                    // The directory is used only if it already exists as a directory or mkdirs
                    // succeeds; otherwise no directory store is built.
                    this.cachedValue = file != null && (file.isDirectory() || file.mkdirs()) ? new DirectoryFileStore(file, cacheConfig.maxSize) : null;
                }
                if (((FileStore) this.cachedValue) == null) {
                    // This is the fallback when no directory store could be made, so getDiskCache
                    // does not return null.
                    this.cachedValue = new DeleteIconEvent(25, false);
                }
            }
        }
        return (FileStore) this.cachedValue;
    }

    @Override
    public Object getValue() {
        if (this.cachedValue == null) {
            synchronized (this) {
                if (this.cachedValue == null) {
                    Object value = ((ValueProvider) this.source).getValue();
                    MatrixUtils.checkNotNull(value, "Argument must not be null");
                    this.cachedValue = value;
                }
            }
        }
        return this.cachedValue;
    }
}
