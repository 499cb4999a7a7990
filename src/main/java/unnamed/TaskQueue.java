package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.TimeUnit;

/**
 * A first-in first-out queue of tasks that remembers when each was queued. A task counts as due
 * delayNanos after it was queued; due tasks older than ageLimit, or more than maxCount of them,
 * are dropped by the queue's cleanup run.
 */
public final class TaskQueue {
    public final ArrayDeque<QueuedTask> tasks = new ArrayDeque<>();
    public long delayNanos;
    public long ageLimit = TimeUnit.MINUTES.toNanos(5);
    public int maxCount = 5;
    public boolean running;

    public synchronized void add(Runnable runnable) {
        tasks.add(new QueuedTask(runnable, System.nanoTime()));
    }

    /** The oldest task, removed from the queue, or null when it is empty. */
    public synchronized Object poll() {
        QueuedTask task = tasks.poll();
        return task != null ? task.runnable : null;
    }

    public synchronized int size() {
        return tasks.size();
    }

    /** Nanoseconds until the task is due; zero or less once it is. */
    public long remainingDelay(QueuedTask task, long now) {
        return task.enqueuedAt + delayNanos - now;
    }
}
