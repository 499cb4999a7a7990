/*
 * Tracks one timeout per work spec id on a single-thread scheduled executor. startTimer replaces
 * any entry for the id, records a new TimeoutTask and its listener, and schedules the task to run
 * after ten minutes. stopTimer removes both map entries, but the task already handed to the
 * executor still runs when its delay ends. All map access is guarded by lock.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class WorkTimer {

    public static final String TAG;

    static {
        TAG = LogTagFactory.createTag("WorkTimer");
    }

    public final ScheduledExecutorService executor;
    /**
     * Both maps are keyed by work spec id: startTimer adds to both, and stopTimer removes from
     * both.
     */
    public final HashMap timers;
    public final HashMap timerCallbacks;
    public final Object lock;

    public WorkTimer() {
        WorkTimerThreadFactory factory = new WorkTimerThreadFactory();
        factory.threadCount = 0; 
        this.timers = new HashMap();
        this.timerCallbacks = new HashMap();
        this.lock = new Object();
        // One thread runs every timeout task, in the order of their due times.
        this.executor = Executors.newSingleThreadScheduledExecutor(factory);
    }

    public final void startTimer(String workSpecId, TimerListener callback) {
        TimeoutTask task;
        synchronized (this.lock) {
            String tag = TAG;
            String message = "Starting timer for " + workSpecId;
            LogTagFactory.get().debug(tag, message);
            
            // Calling stopTimer while holding the lock works because Java monitors are reentrant;
            // it clears any earlier entry for the same id before the new one is stored.
            stopTimer(workSpecId);
            
            task = new TimeoutTask(this, workSpecId);
            this.timers.put(workSpecId, task);
            this.timerCallbacks.put(workSpecId, callback);
            
            long delay = 600000L; // 10 minutes
            this.executor.schedule(task, delay, TimeUnit.MILLISECONDS);
        }
    }

    public final void stopTimer(String workSpecId) {
        synchronized (this.lock) {
            TimeoutTask task = (TimeoutTask) this.timers.remove(workSpecId);
            if (task != null) {
                String tag = TAG;
                String message = "Stopping timer for " + workSpecId;
                LogTagFactory.get().debug(tag, message);
                
                this.timerCallbacks.remove(workSpecId);
            }
        }
    }
}
