/*
 * Holds one shared, mutable screenSize Point, which stays at (0, 0) until a caller writes it.
 */
package unnamed;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

public abstract class DisplayConfig {
    public static final Point screenSize = new Point();

    static {
        new DisplayMetrics();
        new Handler(Looper.getMainLooper());
    }
}
