package unnamed;

/**
 * A task waiting in a TaskQueue, with the time (System.nanoTime) it was queued.
 */
public final class QueuedTask {
    public final Runnable runnable;
    public final long enqueuedAt;

    public QueuedTask(Runnable runnable, long enqueuedAt) {
        this.runnable = runnable;
        this.enqueuedAt = enqueuedAt;
    }
}
