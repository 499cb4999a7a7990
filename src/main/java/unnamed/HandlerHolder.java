package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A main-thread handler that repeats a task: register posts it after the interval, the task calls
 * scheduleNext to run again, unregister stops it. The featured ads slider turns its pages with
 * it; the work executors read handler and mainThreadExecutor from it.
 */
public final class HandlerHolder {
    // Seconds between two runs of a registered task.
    public final int intervalSeconds;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final HandlerExecutor mainThreadExecutor = new HandlerExecutor(this, 2);

    public HandlerHolder(int intervalSeconds) {
        this.intervalSeconds = intervalSeconds;
    }

    public final void register(Runnable task) {
        this.handler.removeCallbacks(task);
        this.handler.postDelayed(task, this.intervalSeconds * 1000L);
    }

    public final void unregister(Runnable task) {
        this.handler.removeCallbacks(task);
    }

    public final void scheduleNext(Runnable task) {
        register(task);
    }
}
