package unnamed;

/**
 * Owner of a DependencyHolder, which keeps its two caches.
 */
public interface HolderOwner {
}
