package unnamed;

/**
 * Ties a lazily created value (such as the disk cache) to the listener that waits for it.
 */
public final class InitializerBinding {
    public final LazyInitializer initializer;
    public final FontDownloadListener listener;

    public InitializerBinding(LazyInitializer initializer, FontDownloadListener listener) {
        this.initializer = initializer;
        this.listener = listener;
    }
}
