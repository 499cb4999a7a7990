package unnamed;

/**
 * AppLifecycleOwner implements this and returns its lifecycleRegistry.
 */
public interface ActivityResultOwner extends androidx.lifecycle.LifecycleOwner {
    /**
     * Returns the Lifecycle of the provider.
     *
     * @return The lifecycle of the provider.
     */
    @Override
    androidx.lifecycle.Lifecycle getLifecycle();
}
