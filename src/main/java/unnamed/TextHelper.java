/*
 * Static helpers that concatenate strings: join appends its parts in order, and logConcat logs
 * message followed by value at info level under tag.
 */
package unnamed;

import android.util.Log;

/** Small string helpers for messages and logs. */
public final class TextHelper {
    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static void logConcat(String message, String value, String tag) {
        Log.i(tag, message + value);
    }

    /**
     * Changes the caller's builder in place and returns its whole content, not only the added
     * text.
     */
    public static String appendAndBuild(StringBuilder builder, String text, String separator) {
        builder.append(text);
        builder.append(separator);
        return builder.toString();
    }
}
