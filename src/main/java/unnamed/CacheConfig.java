/*
 * Pairs a cache directory provider with maxSize, fixed at 262144000, which is 250 × 1024 × 1024.
 */
package unnamed;

public final class CacheConfig {
   public final long maxSize;
   public final CacheDirProvider storage;

   public CacheConfig(CacheDirProvider storage) {
      this.maxSize = 262144000L;
      this.storage = storage;
   }
}
