package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Chooses how threads are built from the kind value; 0 and 1 have fixed shapes and any other value
 * goes through TaskRunnable.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        switch (kind) {
            case 0:
                // Threads of kind 0 all share the name "glide-active-resources".
                return new Thread(new DispatchRunnable(runnable, 1), "glide-active-resources");

            case 1:
                return new WorkerThread(runnable);

            default:
                TaskRunnable taskRunnable = new TaskRunnable(3, this, runnable);
                return new Thread(taskRunnable);
        }
    }
}
