package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Screen check of the in-house ads fragments: a screen is used only while it is neither finishing
 * nor destroyed.
 */
public final class ConnectivityUtils {
    public static boolean isContextValid(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
