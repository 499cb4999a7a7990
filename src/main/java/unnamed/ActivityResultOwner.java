package unnamed;

/**
 * AppLifecycleOwner implements this and returns its lifecycleRegistry.
 */
public interface ActivityResultOwner {
    /**
     * Returns the Lifecycle of the provider.
     *
     * @return The lifecycle of the provider.
     */
    TaskListener getLifecycle();
}
