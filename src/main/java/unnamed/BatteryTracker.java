package unnamed;

import android.content.Context;

/**
 * Tracks whether the battery is not low, for work that waits for enough battery; reads run on
 * the background executor.
 */
public final class BatteryTracker {
    public final Context appContext;
    public final BackgroundExecutor executor;

    public BatteryTracker(Context context, BackgroundExecutor executor) {
        this.appContext = context.getApplicationContext();
        this.executor = executor;
    }
}
