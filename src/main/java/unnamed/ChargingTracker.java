package unnamed;

import android.content.Context;

/**
 * Tracks whether the device is charging, for work that waits for a charger; reads run on the
 * background executor.
 */
public final class ChargingTracker {
    public final Context appContext;
    public final BackgroundExecutor executor;

    public ChargingTracker(Context context, BackgroundExecutor executor) {
        this.appContext = context.getApplicationContext();
        this.executor = executor;
    }
}
