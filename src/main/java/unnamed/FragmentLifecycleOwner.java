/*
 * Supplies a lifecycle, a saved-state registry and a view-model store on behalf of a fragment. The
 * lifecycle registry and saved-state helper are created lazily by ensureSetup. handleEvent pushes
 * lifecycle events into the registry and relies on setup having already run, because the registry
 * starts out null. The creation extras hand view-model factories the application, this owner and
 * the fragment's arguments.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.Map;

public final class FragmentLifecycleOwner implements ViewModelExtrasOwner, SavedStateOwner, ViewModelStoreHolder {
    public final Fragment fragment;
    public final CloseableCache viewModelStore;
    /**
     * Stays null until ensureSetup runs. getLifecycle, getSavedStateRegistry and getViewModelStore
     * each trigger that setup first, but handleEvent does not.
     */
    public androidx.lifecycle.LifecycleRegistry lifecycleRegistry = null;
    public SavedStateHelper savedStateController = null;

    public FragmentLifecycleOwner(Fragment fragment, CloseableCache viewModelStore) {
        this.fragment = fragment;
        this.viewModelStore = viewModelStore;
    }

    public final void handleEvent(androidx.lifecycle.Lifecycle.Event event) {
        lifecycleRegistry.handleLifecycleEvent(event);
    }

    /**
     * The body runs once: after the registry exists, the helper is attached and saved-state
     * support is enabled. Later calls see a non-null registry and skip all of it.
     */
    public final void ensureSetup() {
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(this);
            savedStateController = new SavedStateHelper(this);
            savedStateController.attach();
            MatrixUtils.enableSavedState(this);
        }
    }

    @NonNull
    @Override
    public final KeyedRegistry getDefaultViewModelCreationExtras() {
        Application application = null;
        Fragment fragment = this.fragment;
        Context appContext = fragment.requireContext().getApplicationContext();
        // Unwraps ContextWrapper layers until an Application is reached. A context that is neither
        // ends the search with null, and the application key is then left out of the map.
        while (!(appContext instanceof Application)) {
            if (appContext instanceof ContextWrapper) {
                appContext = ((ContextWrapper) appContext).getBaseContext();
            } else {
                appContext = null;
                break;
            }
        }
        if (appContext instanceof Application) {
            application = (Application) appContext;
        }
        KeyedRegistry keyedRegistry = new MutableKeyedRegistry();
        Map map = keyedRegistry.map;
        if (application != null) {
            map.put(DefaultHandlerConfig.APPLICATION_KEY, application);
        }
        // Both owner keys map to this object, since it acts as saved-state owner and view-model
        // store owner at once.
        map.put(MatrixUtils.SAVED_STATE_OWNER_KEY, this);
        map.put(MatrixUtils.VIEW_MODEL_STORE_OWNER_KEY, this);
        if (fragment.getArguments() != null) {
            map.put(MatrixUtils.DEFAULT_ARGS_KEY, fragment.getArguments());
        }
        return keyedRegistry;
    }

    @NonNull
    @Override
    public final androidx.lifecycle.Lifecycle getLifecycle() {
        ensureSetup();
        return lifecycleRegistry;
    }

    @NonNull
    @Override
    public final SavedStateStore getSavedStateRegistry() {
        ensureSetup();
        return savedStateController.registry;
    }

    @NonNull
    @Override
    public final CloseableCache getViewModelStore() {
        ensureSetup();
        return viewModelStore;
    }
}
