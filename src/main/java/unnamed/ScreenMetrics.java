package unnamed;

import android.content.res.Resources;

/**
 * Display metrics of the device screen, read once from the system resources.
 */
public final class ScreenMetrics {
    /** Pixels per density-independent pixel. */
    public static float density = Resources.getSystem().getDisplayMetrics().density;
}
