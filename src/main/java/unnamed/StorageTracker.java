package unnamed;

import android.content.Context;

/**
 * Tracks the device's storage state, for work that waits until storage is not low; reads run
 * on the background executor.
 */
public final class StorageTracker {
    public final Context appContext;
    public final BackgroundExecutor executor;

    public StorageTracker(Context context, BackgroundExecutor executor) {
        this.appContext = context.getApplicationContext();
        this.executor = executor;
    }
}
