package unnamed;

import android.util.Log;

/**
 * Log helper of the sticker search screens.
 */
public abstract class LayoutInfo {
    /**
     * Logs the label followed by the value under the given tag.
     */
    public static void logValue(String label, String value, String tag) {
        Log.i(tag, label + value);
    }
}
