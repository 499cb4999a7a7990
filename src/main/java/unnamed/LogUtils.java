package unnamed;

import android.util.Log;

/**
 * Log and analytics helpers shared by the ads, colour picker, rating and icon picker code.
 */
public abstract class LogUtils {
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    /**
     * Logs the label followed by the value under the given tag.
     */
    public static void log(String label, String value, String tag) {
        Log.i(tag, label + value);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * Logs the label followed by the value at debug level under the given tag.
     */
    public static void debugLog(String label, String value, String tag) {
        Log.d(tag, label + value);
    }

    /**
     * Logs the label followed by the value at info level under the given tag.
     */
    public static void info(String label, String value, String tag) {
        Log.i(tag, label + value);
    }

    /**
     * Sends an analytics event without parameters.
     */
    public static void logEvent(String eventName) {
        Analytics.getInstance().logEventSafely(eventName, null);
    }
}
