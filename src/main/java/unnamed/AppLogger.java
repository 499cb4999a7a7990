package unnamed;

import android.util.Log;

/**
 * Debug log of the ad callbacks.
 */
public final class AppLogger {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
