/*
 * Wraps a bound Custom Tabs service together with the callback that identifies its session, and
 * sends postMessage calls through it. The session id, when present, travels as an extra in the
 * Bundle.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

public final class CustomTabsSessionHelper {
    public final ICustomTabsCallback callback;
    public final ICustomTabsService service;
    public final ComponentName componentName;
    public final PendingIntent sessionId;
    public final Object lock = new Object();

    public CustomTabsSessionHelper(ICustomTabsService service, ActivityHolder callback, ComponentName componentName) {
        this.service = service;
        // The ActivityHolder is stored as the session's ICustomTabsCallback, so it must implement
        // that interface.
        this.callback = callback;
        this.componentName = componentName;
        this.sessionId = null;
    }

    public final void postMessage(String message) {
        Bundle bundle = new Bundle();
        PendingIntent sessionId = this.sessionId;
        if (sessionId != null) {
            bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", sessionId);
        }
        // The lock makes concurrent postMessage calls on this helper reach the service one at a
        // time.
        synchronized (lock) {
            try {
                service.postMessage(callback, message, bundle);
            } catch (RemoteException ignored) {
                return;
            }
        }
    }
}
