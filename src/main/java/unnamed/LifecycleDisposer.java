/*
 * Lifecycle observer that removes its menu provider from the menu host when the observed source
 * reports ON_DESTROY. Every other event leaves the host unchanged.
 */
package unnamed;

public final class LifecycleDisposer implements LifecycleObserver {
    public final MenuProviderHelper owner;
    public final MenuProvider key;

    @Override
    public final void onStateChanged(ActivityResultOwner source, ValueType event) {
        if (event == ValueType.ON_DESTROY) {
            this.owner.removeMenuProvider(this.key);
        } else {
            this.owner.getClass();
        }
    }

    public LifecycleDisposer(MenuProviderHelper menuHost, MenuProvider menuProvider) {
        this.owner = menuHost;
        this.key = menuProvider;
    }
}
