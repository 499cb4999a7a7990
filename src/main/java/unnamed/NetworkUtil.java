package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Checks of the stock image screens: is a network up, and may a screen still be used.
 */
public final class NetworkUtil {
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // The error and dialog paths call this before touching the screen, so it is the screen check.
    public static boolean isAvailable(Context context) {
        return isValidActivity(context);
    }

    // A screen may be used while it is neither finishing nor destroyed.
    public static boolean isValidActivity(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    public static boolean isActivityAlive(Context context) {
        return isValidActivity(context);
    }
}
