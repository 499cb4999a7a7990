/*
 * Holds a single static displaySize Point shared by all code that reads or fills it.
 */
package unnamed;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

public abstract class DisplayUtils {
    public static final Point displaySize = new Point();

    static {
        new DisplayMetrics();
        new Handler(Looper.getMainLooper());
    }
}
