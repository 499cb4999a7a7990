package unnamed;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;

/**
 * Journal mode choice; {@link #AUTOMATIC} is resolved depending on the device's memory.
 *
 */
public enum JournalMode {

    /**
     * Resolved to {@link #WRITE_AHEAD_LOGGING} unless the device is a low ram device,
     * in which case {@link #TRUNCATE} is used.
     */
    AUTOMATIC,

    /**
     * Always truncate journal mode.
     */
    TRUNCATE,

    /**
     * Always {@code Write-Ahead Logging} mode.
     */
    WRITE_AHEAD_LOGGING;

    /**
     * Resolve this mode to a concrete one.
     *
     * @param context A context to resolve against
     * @return One of {@link #TRUNCATE} or {@link #WRITE_AHEAD_LOGGING}
     */
    @SuppressLint("NewApi")
    public JournalMode resolve(Context context) {
        if (this != AUTOMATIC) {
            return this;
        }

        final ActivityManager am =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // A null ActivityManager is treated like a low-RAM device, so it falls back to TRUNCATE.
        if (am != null && !am.isLowRamDevice()) {
            return WRITE_AHEAD_LOGGING;
        }
        return TRUNCATE;
    }
}
