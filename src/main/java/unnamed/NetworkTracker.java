package unnamed;

import android.content.Context;

/**
 * Tracks the device's network state, for work that waits for a connection; reads run
 * on the background executor.
 */
public final class NetworkTracker {
    public final Context appContext;
    public final BackgroundExecutor executor;

    public NetworkTracker(Context context, BackgroundExecutor executor) {
        this.appContext = context.getApplicationContext();
        this.executor = executor;
    }
}
