/*
 * Queues submitted tasks and hands them to the wrapped executor in submission order, starting the
 * next one only when none is marked active. Both methods hold the same lock, so the queue and the
 * active slot change together. scheduleNext polls the next task, records it as active (null once
 * the queue is empty) and executes it.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    /**
     * Task currently handed to the executor, or null when idle. A null here is what lets execute
     * start work at once.
     */
    public Runnable active;
    public final Executor executor;
    public final Object lock = new Object();
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public SerialExecutor(BackgroundExecutor executor) {
        this.executor = executor;
    }

    public final void scheduleNext() {
        synchronized (lock) {
            Runnable actualTask = tasks.poll();
            active = actualTask;
            if (actualTask != null) {
                executor.execute(actualTask);
            }
        }
    }

    @Override
    public final void execute(Runnable task) {
        synchronized (lock) {
            // The task is wrapped with this executor. While another task is active it only waits
            // in the queue.
            tasks.add(new TaskWrapper(0, this, task));
            if (active == null) {
                scheduleNext();
            }
        }
    }
}
