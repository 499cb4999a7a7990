/*
 * Keeps saved-state bundles for a set of lazily created state handles. restoreState merges the
 * registry's bundle under the provider key into savedState once per save cycle; saveState returns
 * savedState plus each handle's non-empty bundle under its key, then clears the restored flag.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public final class SavedStateBundleHolder implements StateProvider {

    public final SynchronizedLazy handles;

    public Bundle savedState;

    public boolean restored;

    public final StateRegistry registry;

    public SavedStateBundleHolder(StateRegistry stateRegistry, ViewModelOwner viewModelOwner) {
        this.registry = stateRegistry;
        this.handles = ActivityAliveUtils.lazyOf(new HandlesLoader(viewModelOwner));
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        Bundle bundle2 = this.savedState;
        if (bundle2 != null) {
            bundle.putAll(bundle2);
        }
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedMapHolder) this.handles.getValue()).map.entrySet()) {
            String str = (String) entry.getKey();
            Bundle handleState = ((StateHandle) entry.getValue()).provider.saveState();
            // A handle whose bundle Logger.areEqual matches with Bundle.EMPTY is left out.
            if (!Logger.areEqual(handleState, Bundle.EMPTY)) {
                bundle.putBundle(str, handleState);
            }
        }
        // Clearing the flag lets the next restoreState merge again.
        this.restored = false;
        return bundle;
    }

    public final void restoreState() {
        if (!this.restored) {
            Bundle consumed = this.registry.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle bundle = new Bundle();
            Bundle bundle2 = this.savedState;
            if (bundle2 != null) {
                bundle.putAll(bundle2);
            }
            if (consumed != null) {
                // Putting the consumed bundle second lets its keys override any of the same name
                // already kept.
                bundle.putAll(consumed);
            }
            this.savedState = bundle;
            this.restored = true;
            // Makes sure the handles are created.
            this.handles.getValue();
        }
    }
}
