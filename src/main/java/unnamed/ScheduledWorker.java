/*
 * Gives callers a pool-backed worker to schedule runnables on, and returns that worker to the pool
 * on disposal. The constructor takes the pool's shutdown worker when pool.allWorkers.b is set.
 * Otherwise it polls expiringWorkerQueue for a cached worker, or creates one and registers it in
 * allWorkers. Scheduled work is grouped in tasks so dispose can drop it all at once.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ScheduledWorker extends ef0 {

    public final SchedulerPool pool;
    public final PooledWorkerTask worker;
    public final rg tasks = new rg(0);
    public final AtomicBoolean disposed = new AtomicBoolean();

    public ScheduledWorker(final SchedulerPool pool) {
        this.pool = pool;
        PooledWorkerTask w;
        if (pool.allWorkers.b) {
            w = SchedulerConstants.shutdownWorker;
        } else {
            // Reuse an idle worker if one is cached, else create a new one
            for (;;) {
                if (!pool.expiringWorkerQueue.isEmpty()) {
                    w = (PooledWorkerTask) pool.expiringWorkerQueue.poll();
                    // If poll returns null although isEmpty said otherwise, the loop checks the
                    // queue again instead of using null.
                    if (w != null) {
                        break;
                    }
                } else {
                    w = new PooledWorkerTask(pool.threadFactory);
                    pool.allWorkers.a(w);
                    break;
                }
            }
        }
        worker = w;
    }

    @Override
    public Disposable a(final Runnable runnable, final TimeUnit unit) {
        if (tasks.b) {
            return Rp.INSTANCE;
        }
        return worker.scheduleActual(runnable, unit, tasks);
    }

    @Override
    public void dispose() {
        // compareAndSet lets only the first dispose call requeue the worker, so it is never
        // offered twice; its expiration becomes the current time plus keepAliveTime.
        if (disposed.compareAndSet(false, true)) {
            tasks.dispose();
            final SchedulerPool pool = this.pool;
            final long nanoTime = System.nanoTime();
            pool.getClass();
            final long n = nanoTime + pool.keepAliveTime;
            final PooledWorkerTask worker = this.worker;
            worker.expirationTime = n;
            pool.expiringWorkerQueue.offer(worker);
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed.get();
    }
}
