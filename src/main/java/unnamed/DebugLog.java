package unnamed;

import android.util.Log;

/**
 * Debug logging of the ad, font and mockup modules.
 */
public final class DebugLog {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log() {
        Log.v("DebugLog", "trace");
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    /** Logs the builder's text followed by value. */
    public static void appendAndLog(StringBuilder builder, int value, String tag) {
        Log.i(tag, builder.append(value).toString());
    }
}
