/*
 * Keeps the list of menu providers and, for each provider, one lifecycle record holding an
 * observer. addMenuProvider and removeMenuProvider change the list and run the invalidate
 * callback. addMenuProviderWithState only replaces the lifecycle record; it neither adds the
 * provider to the list nor runs the callback. A selected menu item is offered to each listed
 * provider in order until one handles it.
 */
package unnamed;

import android.view.MenuItem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuProviderHelper {
    /**
     * Maps each provider to its LifecycleContainer; there is at most one per provider because
     * every put follows a remove of the old one.
     */
    public final HashMap lifecycleRecords = new HashMap();
    public final Runnable invalidateCallback;
    /**
     * CopyOnWriteArrayList lets onMenuItemSelected iterate a snapshot while providers are added or
     * removed.
     */
    public final CopyOnWriteArrayList menuProviders;

    public MenuProviderHelper(Runnable invalidateCallback) {
        this.menuProviders = new CopyOnWriteArrayList();
        this.invalidateCallback = invalidateCallback;
    }

    public final void addMenuProvider(MenuProvider menuProvider, ActivityResultOwner owner) {
        this.menuProviders.add(menuProvider);
        // Invalidation runs right after the list change, before the lifecycle record is replaced.
        this.invalidateCallback.run();
        androidx.lifecycle.Lifecycle lifecycle = owner.getLifecycle();
        HashMap hashMap = this.lifecycleRecords;
        // An earlier record for the same provider has its observer removed from its lifecycle
        // before it is replaced, so re-adding a provider leaves only one observer.
        LifecycleContainer container = (LifecycleContainer) hashMap.remove(menuProvider);
        if (container != null) {
            container.lifecycle.removeObserver(container.observer);
            container.observer = null;
        }
        MenuProviderObserver observer = new MenuProviderObserver(this, menuProvider);
        hashMap.put(menuProvider, new LifecycleContainer(lifecycle, observer));
    }

    public final void addMenuProviderWithState(MenuProvider menuProvider, ActivityResultOwner owner, LifecycleState lifecycleState) {
        androidx.lifecycle.Lifecycle lifecycle = owner.getLifecycle();
        HashMap hashMap = this.lifecycleRecords;
        LifecycleContainer container = (LifecycleContainer) hashMap.remove(menuProvider);
        if (container != null) {
            container.lifecycle.removeObserver(container.observer);
            container.observer = null;
        }
        MenuProviderStateObserver observer = new MenuProviderStateObserver(this, lifecycleState, menuProvider);
        hashMap.put(menuProvider, new LifecycleContainer(lifecycle, observer));
    }

    public final boolean onMenuItemSelected(MenuItem menuItem) {
        Iterator it = this.menuProviders.iterator();
        while (it.hasNext()) {
            // Each provider is cast to MenuItemHandler, so any other kind throws
            // ClassCastException here; the first host that returns true ends the loop.
            if (((MenuItemHandler) ((MenuProvider) it.next())).host.onMenuItemSelected(menuItem)) {
                return true;
            }
        }
        return false;
    }

    public final void removeMenuProvider(MenuProvider menuProvider) {
        // For a provider that was never added, both removes find nothing and the list and map stay
        // unchanged, but invalidation still runs.
        this.menuProviders.remove(menuProvider);
        LifecycleContainer container = (LifecycleContainer) this.lifecycleRecords.remove(menuProvider);
        if (container != null) {
            container.lifecycle.removeObserver(container.observer);
            container.observer = null;
        }
        this.invalidateCallback.run();
    }
}
