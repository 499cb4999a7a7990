/*
 * A worker that hands runnables to a shared named pool and files each resulting task in one of two
 * disposable groups, one for immediate runs and one for timed runs. Both groups sit inside a
 * parent group, so disposing the worker cancels every task it issued with one call. Once it is
 * disposed, scheduling returns the empty disposable and execute drops the runnable.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class PoolWorker extends Scheduler {
    public volatile boolean disposed;
    public final NamedThreadPool pool;
    public final CompositeDisposable immediateTasks;
    public final CompositeDisposable timedTasks;
    public final CompositeDisposable allTasks;

    public PoolWorker(NamedThreadPool pool) {
        this.pool = pool;
        this.immediateTasks = new CompositeDisposable(1);
        this.timedTasks = new CompositeDisposable(0);
        this.allTasks = new CompositeDisposable(1);
        this.allTasks.add(this.immediateTasks);
        this.allTasks.add(this.timedTasks);
    }

    @Override
    public final Disposable schedule(Runnable runnable, TimeUnit timeUnit) {
        // A disposed worker returns the shared empty disposable instead of queuing anything.
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return this.pool.scheduleTask(runnable, timeUnit, this.timedTasks);
    }

    @Override
    public final void execute(Runnable runnable) {
        if (!this.disposed) {
            this.pool.scheduleTask(runnable, TimeUnit.MILLISECONDS, this.immediateTasks);
        }
    }

    @Override
    public final void dispose() {
        // The flag check stops a repeated dispose from disposing the parent group again.
        if (!this.disposed) {
            this.disposed = true;
            this.allTasks.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
