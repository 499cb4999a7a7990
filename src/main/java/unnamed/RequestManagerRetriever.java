/*
 * Returns the Glide request manager, held as a LockHolder, for a given Context. On the main
 * thread, a FragmentActivity is handed to lifecycleManagers together with its lifecycle and
 * support fragment manager. Other ContextWrappers are unwrapped to their base context and tried
 * again. Off the main thread, or for an Application, the call falls back to one lazily built
 * application-wide manager. The factory, given or default, builds that manager and is also passed
 * to lifecycleManagers.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class RequestManagerRetriever implements Handler.Callback {
    public static final AppCallbackHandler DEFAULT_FACTORY = new AppCallbackHandler(27);
    public final RequestManagerFactory factory;
    /**
     * volatile so that the double-checked lock in getApplicationManager publishes the fully built
     * manager to other threads.
     */
    public volatile LockHolder applicationManager;
    public final com.bumptech.glide.manager.a lifecycleManagers;
    public final ActivityLoadMonitor connectivityMonitorFactory;

    public RequestManagerRetriever(RequestManagerFactory factory) {
        // A null factory falls back to DEFAULT_FACTORY, so the factory field is never null.
        factory = factory == null ? DEFAULT_FACTORY : factory;
        this.factory = factory;
        this.lifecycleManagers = new com.bumptech.glide.manager.a(factory);
        // Chosen once at construction, so later changes to the DeviceCapabilities flags have no
        // effect on this instance.
        this.connectivityMonitorFactory =
                DeviceCapabilities.isSupported && DeviceCapabilities.isEnabled ? new TrackingLoadMonitor() : new PermissionErrorListener(26, false);

    }

    /**
     * Follows base contexts recursively until it reaches an Activity. It returns null when the
     * chain ends at something that is neither, for example under an Application context.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        } else {
            return null;
        }

    }

    @Override
    public final boolean handleMessage(Message pmessage) {
        // Returns false, so no message is handled here.
        return false;
    }

    public LockHolder getApplicationManager(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("You cannot start a load on a null Context");
        } else {
            char[] chars = Tracing.charTable;
            // Lifecycle-scoped managers are used only on the main thread and for contexts that are
            // not an Application; everything else gets the application manager.
            if (Looper.myLooper() == Looper.getMainLooper() && !(context instanceof Application)) {
                if (context instanceof FragmentActivity)
                    return this.getFragmentManagerManager((FragmentActivity) context);

                // Unwraps one level and recurses. For example, a wrapper around a FragmentActivity
                // resolves to that activity's manager.
                if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext().getApplicationContext() != null) {
                    return this.getApplicationManager(((ContextWrapper) context).getBaseContext());
                }
            }

            // Double-checked locking: the unlocked read skips the lock once the manager is built,
            // and the second check stops two threads from each building one.
            if (this.applicationManager == null) {
                synchronized (this) {
                    if (this.applicationManager == null) {
                        com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(context.getApplicationContext());
                        this.applicationManager = this.factory.createFrameManager(glide, new PermissionErrorListener(0, false), new DispatchAdapter(5), context.getApplicationContext());
                    }
                }
            }

            return this.applicationManager;
        }
    }

    public LockHolder getFragmentManagerManager(FragmentActivity mfragmentManager) {
        char[] chars = Tracing.charTable;
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        if (!isMainThread) {
            // Off the main thread, the call falls back to the application-wide manager.
            return this.getApplicationManager(mfragmentManager.getApplicationContext());
        } else if (mfragmentManager.isDestroyed()) {
            // A destroyed activity is rejected rather than registered.
            throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
        } else {
            this.connectivityMonitorFactory.register(mfragmentManager);
            Activity activity = findActivity(mfragmentManager);
            // True when no Activity is found, or when the activity is not finishing.
            boolean isActivityVisible = activity == null || !activity.isFinishing();
            com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(mfragmentManager.getApplicationContext());
            TaskListener lifecycle = mfragmentManager.getLifecycle();
            FragmentManager supportFragmentManager = mfragmentManager.getSupportFragmentManager();
            return this.lifecycleManagers.a(mfragmentManager, glide, lifecycle, supportFragmentManager, isActivityVisible);
        }
    }


}
