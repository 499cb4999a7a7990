package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Context check of the ad setup: a context is usable when it is not null and, for an activity,
 * not finishing or destroyed.
 */
public final class ActivityValidator {

    public static boolean isValid(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
