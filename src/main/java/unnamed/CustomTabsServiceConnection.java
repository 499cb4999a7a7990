/*
 * Service connection base that turns a bound Custom Tabs binder into a TabsClient for subclasses;
 * setApplicationContext must run before the service connects.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.customtabs.ICustomTabsService;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    private Context mApplicationContext;

    /**
     * Receives the wrapped client; onServiceDisconnected from ServiceConnection is still left for
     * subclasses to implement.
     */
    public abstract void onCustomTabsServiceConnected(ComponentName componentName, TabsClient customTabsClient);

    public void setApplicationContext(Context context) {
        this.mApplicationContext = context;
    }

    public Context getApplicationContext() {
        return this.mApplicationContext;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // Without a context, the connection fails with IllegalStateException instead of reaching
        // the subclass.
        if (this.mApplicationContext == null) {
            throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
        }
        onCustomTabsServiceConnected(name, new CustomTabsSessionWrapper(ICustomTabsService.Stub.asInterface(service), name));
    }
}
