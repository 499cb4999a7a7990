/*
 * Creates threads in one of several styles chosen by kind. Kind -1 makes a thread with the stored
 * name and daemon flag. Kind 0 wraps the task in a DispatchRunnable named
 * "glide-active-resources", and kind 1 makes a WorkerThread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;

    // Set by the named form (kind -1), used by the HTTP client's pools.
    public String name;
    public boolean daemon;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    public NamedThreadFactory(String name, boolean daemon) {
        this(-1);
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        switch (kind) {
            case -1: {
                Thread thread = new Thread(runnable, name);
                thread.setDaemon(daemon);
                return thread;
            }
            case 0:
                return new Thread(new DispatchRunnable(runnable, 1), "glide-active-resources");

            case 1:
                return new WorkerThread(runnable);

            // Any kind other than -1, 0 or 1 lands here: an unnamed thread running a TaskRunnable
            // that holds this factory.
            default:
                TaskRunnable taskRunnable = new TaskRunnable(3, this, runnable);
                return new Thread(taskRunnable);
        }
    }
}
