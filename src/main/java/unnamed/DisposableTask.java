/*
 * Runs a task once and then disposes its Scheduler; run records the executing thread so dispose
 * can tell when it is called from inside the task.
 */
package unnamed;

public final class DisposableTask implements Disposable, Runnable {
    public Thread runningThread;
    public final Runnable task;
    public final Scheduler resource;
    public DisposableTask(TaskRunnable task, Scheduler resource) {
        this.task = task;
        this.resource = resource;
    }
    @Override
    public final void dispose() {
        // A dispose call from the task's own thread marks a ScheduledExecutorScheduler disposed
        // and shuts its executor down only once, in place of resource.dispose().
        if (this.runningThread == Thread.currentThread() && (this.resource instanceof ScheduledExecutorScheduler)) {
            ScheduledExecutorScheduler scheduledExecutorSequencer = (ScheduledExecutorScheduler) this.resource;
            if (!scheduledExecutorSequencer.disposed) {
                scheduledExecutorSequencer.disposed = true;
                scheduledExecutorSequencer.executor.shutdown();
                return;
            }
            return;
        }
        this.resource.dispose();
    }
    @Override
    public final boolean isDisposed() {
        return this.resource.isDisposed();
    }
    @Override
    public final void run() {
        this.runningThread = Thread.currentThread();
        try {
            this.task.run();
        } finally {
            // Disposal runs even if the task throws, and it runs before runningThread is cleared,
            // so the same-thread branch applies.
            dispose();
            this.runningThread = null;
        }
    }
}
