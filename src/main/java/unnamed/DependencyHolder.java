/*
 * Keeps an owner plus two volatile cache references, so a write on one thread is visible to
 * readers on others.
 */
package unnamed;

public final class DependencyHolder {

    public final HolderOwner owner;

    public volatile DownloadCallback2 primaryCache;
    public volatile ImageLoader2 secondaryCache;

    public DependencyHolder(HolderOwner owner) {
        this.owner = owner;
    }
}
