/*
 * Adapts the platform predictive-back API to untyped arguments: createCallback wraps a no-argument
 * function in an OnBackInvokedCallback, and register and unregister cast their Object arguments
 * back to the dispatcher and callback types before delegating to OnBackInvokedDispatcher.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackInvokedCompat {
    public static final BackInvokedCompat INSTANCE = new BackInvokedCompat();

    public final OnBackInvokedCallback createCallback(Function0 onBackInvoked) {
        Logger.checkNotNullParameter(onBackInvoked, "onBackInvoked");
        return new BackInvokedCallbackAdapter(onBackInvoked, 2);
    }

    public final void register(Object dispatcher, int priority, Object callback) {
        Logger.checkNotNullParameter(dispatcher, "dispatcher");
        Logger.checkNotNullParameter(callback, "callback");
        // Both casts throw ClassCastException unless the arguments are the platform types, such as
        // a callback made by createCallback.
        OnBackInvokedDispatcher onBackInvokedDispatcher = (OnBackInvokedDispatcher) dispatcher;
        onBackInvokedDispatcher.registerOnBackInvokedCallback(priority, (OnBackInvokedCallback) callback);
    }

    public final void unregister(Object dispatcher, Object callback) {
        Logger.checkNotNullParameter(dispatcher, "dispatcher");
        Logger.checkNotNullParameter(callback, "callback");
        OnBackInvokedDispatcher onBackInvokedDispatcher = (OnBackInvokedDispatcher) dispatcher;
        onBackInvokedDispatcher.unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
