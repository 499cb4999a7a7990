package unnamed;

import android.util.Log;

/**
 * Debug logs of the mockup, gallery and photo picker screens.
 */
public final class LogHelper {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    /** Logs the label followed by the value. */
    public static void logInfo(String label, String value, String tag) {
        Log.i(tag, label + value);
    }

    /** Logs the builder's text followed by value. */
    public static void appendAndLog(StringBuilder builder, int value, String tag) {
        Log.i(tag, builder.append(value).toString());
    }
}
