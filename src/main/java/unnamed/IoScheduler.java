package unnamed;

import java.util.concurrent.FutureTask;

/**
 * Scheduler for file and bitmap work: runs each task on the shared background pool.
 */
public class IoScheduler {

    /** Starts the task now on the pool; disposing cancels it if it has not finished. */
    public Disposable scheduleDirect(Runnable task) {
        final FutureTask<Void> future = new FutureTask<>(task, null);
        IoScheduler2.scheduler.execute(future);
        return new Disposable() {
            @Override
            public void dispose() {
                future.cancel(true);
            }

            @Override
            public boolean isDisposed() {
                return future.isDone();
            }
        };
    }
}
