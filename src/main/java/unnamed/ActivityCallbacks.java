/*
 * Registers a lifecycle callback on one activity, after passing both arguments to
 * Logger.checkNotNull.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public abstract class ActivityCallbacks {
    public static final void registerLifecycleCallbacks(Activity activity, Application.ActivityLifecycleCallbacks callback) {
        Logger.checkNotNull(activity, "activity");
        Logger.checkNotNull(callback, "callback");
        activity.registerActivityLifecycleCallbacks(callback);
    }
}
