/*
 * Dispatcher that caps how many of its queued tasks run at once on a delegate dispatcher. dispatch
 * enqueues the task and, if a worker slot is free, claims the slot and submits a
 * SwitchTaskRunnable to the delegate. takeNextTask returns the next queued task, or gives the slot
 * back and returns null once the queue is empty. runningWorkers changes only through the static
 * atomic updater, and lock orders each count check against the queue.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class LimitedParallelDispatcher extends DispatcherBase implements ExecutorMarker {

    public static final AtomicIntegerFieldUpdater RUNNING_WORKERS_UPDATER = AtomicIntegerFieldUpdater.newUpdater(LimitedParallelDispatcher.class, "runningWorkers");

    public final int parallelism;
    public final TaskQueue taskQueue = new TaskQueue();
    public final Object lock = new Object();

    private volatile int runningWorkers = 0;

    public final DispatcherBase delegate;

    public LimitedParallelDispatcher(SharedDispatcher delegate, int parallelism) {
        this.delegate = delegate;
        this.parallelism = parallelism;

        ExecutorMarker extracted = (Object) delegate instanceof ExecutorMarker ? (ExecutorMarker) (Object) delegate : null;
        if (extracted == null) {
            extracted = DefaultExecutors.DEFAULT;
        }
    }

    /**
     * Retrieves and removes the next task, or null if such task can't be found
     */
    public final Runnable takeNextTask() {
        while (true) {
            Runnable runnable = (Runnable) taskQueue.poll();

            if (runnable != null) return runnable;

            // The slot is released before the queue is rechecked. If a task arrived after the
            // failed poll, the slot is taken again and polling resumes.
            synchronized (lock) {
                RUNNING_WORKERS_UPDATER.decrementAndGet(this);

                if (taskQueue.size() == 0) {
                    return null;
                }

                RUNNING_WORKERS_UPDATER.incrementAndGet(this);
            }
        }
    }


    public final boolean tryAcquireWorker() {
        synchronized (lock) {
            if (RUNNING_WORKERS_UPDATER.get(this) < parallelism) {
                RUNNING_WORKERS_UPDATER.incrementAndGet(this);
                return true;
            }
        }

        return false;
    }

    @Override
    public final void dispatch(DispatchContext context,
                         Runnable runnable) {
        taskQueue.add(runnable);

        // This is a lock-free early exit when all parallelism slots are taken; the task simply
        // stays queued.
        if (RUNNING_WORKERS_UPDATER.get(this) >= parallelism) {
            return;
        }

        if (!tryAcquireWorker()) return;

        Runnable run = takeNextTask();

        // in the case the queue is empty, run == null
        if (run != null) {
            delegate.dispatch(this, new SwitchTaskRunnable(22, this, run));
        }
    }
}
