/*
 * Executor that queues tasks first in, first out and hands them to the delegate one at a time,
 * wrapping each in a TaskRunnable; lock guards both the queue and activeTask.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor2 implements Executor {

    public final Executor delegate;
    public final ArrayDeque<Runnable> taskQueue;
    public final Object lock;
    public volatile Runnable activeTask;

    public SerialExecutor2(ExecutorService executor) {
        delegate = executor;
        taskQueue = new ArrayDeque<Runnable>();
        lock = new Object();
    }

    public final void scheduleNext() {
        synchronized (lock) {
            // Polling an empty queue sets activeTask to null, which lets the next execute call
            // start dispatching again.
            if ((activeTask = taskQueue.poll()) != null) {
                delegate.execute(activeTask);
            }
        }
    }

    @Override
    public final void execute(final Runnable r) {
        synchronized (lock) {
            taskQueue.add(new TaskRunnable(this, 6, r, false));
            if (activeTask == null) {

                scheduleNext();
            }
        }
    }
}
