/*
 * A scheduler backed by one single-thread scheduled executor, created per instance from a shared
 * thread factory. The factory's priority comes from the rx2.single-priority system property,
 * defaulting to 5. When purging is enabled the executor is also put into the shared pool map. Each
 * worker from createWorker wraps that same executor, and direct scheduling submits a wrapped task,
 * returning the empty disposable if the executor rejects it.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleScheduler extends Scheduler2 {

    public static final ScheduledExecutorService shutdownExecutor;

    public static final RxThreadFactory threadFactory;

    public final AtomicReference executor;

    public SingleScheduler() {
        boolean purge = ExecutorRegistry.purgeEnabled;
        ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(1, threadFactory);
        if (ExecutorRegistry.purgeEnabled && (newScheduledThreadPool instanceof ScheduledThreadPoolExecutor)) {
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) newScheduledThreadPool;
            ExecutorRegistry.pools.put(scheduledThreadPoolExecutor, newScheduledThreadPool);
        }
        this.executor = new AtomicReference();
        this.executor.lazySet(newScheduledThreadPool);
    }

    static {
        // A zero-core executor that is shut down at once and kept in that state as a shared
        // constant.
        ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(0);
        shutdownExecutor = newScheduledThreadPool;
        newScheduledThreadPool.shutdown();
        // Clamped to 1..10: a property of 15 gives 10, 0 gives 1, unset gives 5.
        int max = Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", 5).intValue()));
        threadFactory = new RxThreadFactory("RxSingleScheduler", max, true);
    }

    @Override
    public final Scheduler createWorker() {
        // Every worker shares this instance's single executor, so their tasks run on the same
        // thread.
        return new ExecutorWorker((ScheduledExecutorService) this.executor.get());
    }

    @Override
    public final Disposable schedule(TaskRunnable taskRunnable, TimeUnit timeUnit) {
        ScheduledRunnable2 scheduledRunnable2 = new ScheduledRunnable2(taskRunnable);
        try {
            scheduledRunnable2.setFuture(((ScheduledExecutorService) this.executor.get()).submit(scheduledRunnable2));
            return scheduledRunnable2;
        } catch (RejectedExecutionException e) {
            AppUtils.reportError(e);
            return EmptyDisposable.INSTANCE;
        }
    }
}
