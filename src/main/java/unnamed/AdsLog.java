package unnamed;

import android.util.Log;

/**
 * Log level of the in-house ads module.
 */
public final class AdsLog {
    public static int level = Log.INFO;
}
