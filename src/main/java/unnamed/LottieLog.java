/*
 * Writes Lottie warnings under the tag LOTTIE at most once per message text. A static HashSet on
 * LogCache records which texts were already written.
 */
package unnamed;

import android.util.Log;

import java.util.HashSet;

public abstract class LottieLog {
    public static final LogCache impl = new LogCache();

    /** Only reads the shared settings; nothing is logged. */
    public static void initialize() {
        LottieSettings settings = LottieDefaults.settings;
    }

    /** Logs a warning once per distinct message. */
    public static void warnOnce(String msg) {
        // Messages are keyed by text alone; the set is never cleared here.
        HashSet loggedMessages = LogCache.loggedMessages;
        if (!loggedMessages.contains(msg)) {
            Log.w("LOTTIE", msg, null);
            loggedMessages.add(msg);
        }
    }

    public static void warnOnceWithThrowable(String msg, Throwable e) {
        HashSet loggedMessages = LogCache.loggedMessages;
        // Shares its set with warnOnce, so a text already logged by either method is skipped,
        // whatever throwable comes with it.
        if (!loggedMessages.contains(msg)) {
            Log.w("LOTTIE", msg, e);
            loggedMessages.add(msg);
        }
    }
}
