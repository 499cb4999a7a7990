package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Scheduler backed by a single-thread ScheduledExecutorService that runs each task, wrapped in a
 * ScheduledRunnable, as soon as possible. schedule goes through submitTask, which can register the
 * task with a TaskTracker first; dispose shuts the executor down, and later schedule calls get
 * EmptyDisposable.INSTANCE.
 */
public class ScheduledExecutorScheduler extends Scheduler {
    public volatile boolean disposed;
    public final ScheduledExecutorService executor;

    public ScheduledExecutorScheduler(ThreadFactory threadFactory) {
        ScheduledExecutorService client;
        boolean z = ExecutorRegistry.enabled;
        client = Executors.newScheduledThreadPool(1, threadFactory);
        if (ExecutorRegistry.enabled && (client instanceof ScheduledThreadPoolExecutor)) {
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) client;
            ExecutorRegistry.executors.put(scheduledThreadPoolExecutor, client);
        }
        this.executor = client;
    }

    @Override
    public final Disposable schedule(Runnable runnable, TimeUnit timeUnit) {
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return submitTask(runnable, timeUnit, null);
    }

    /**
     * Delegates with a null unit, so this path also goes through the disposed check.
     */
    @Override
    public final void schedule(Runnable runnable) {
        schedule(runnable, null);
    }

    /**
     * A tracker that refuses the task (add returns false) gets it back unsubmitted. A rejected
     * submit removes the task from the tracker again and reports the error instead of throwing,
     * still returning the wrapper.
     */
    public final ScheduledRunnable submitTask(Runnable runnable, TimeUnit timeUnit, TaskTracker taskTracker) {
        NullChecks.requireNonNull(runnable, "run is null");
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(runnable, taskTracker);
        if (taskTracker != null && !taskTracker.add(scheduledRunnable)) {
            return scheduledRunnable;
        }
        ExecutorService executorService = this.executor;
        try {
            scheduledRunnable.setFuture(executorService.submit((Callable) scheduledRunnable));
        } catch (RejectedExecutionException e) {
            if (taskTracker != null) {
                taskTracker.remove(scheduledRunnable);
            }
            AppUtils.reportError(e);
        }
        return scheduledRunnable;
    }

    @Override
    public final void dispose() {
        // The check keeps repeated dispose calls from calling shutdownNow again; shutdownNow
        // interrupts running tasks and drops queued ones.
        if (!this.disposed) {
            this.disposed = true;
            this.executor.shutdownNow();
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
