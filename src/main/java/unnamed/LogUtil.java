package unnamed;

import android.util.Log;

/**
 * Log helper of the collage grid screens.
 */
public abstract class LogUtil {
    /**
     * Appends the value to the message already begun in the builder and logs it under the tag.
     */
    public static void logWithValue(StringBuilder message, int value, String tag) {
        message.append(value);
        Log.i(tag, message.toString());
    }
}
