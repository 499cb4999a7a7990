package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Where background work of the editor runs: a shared pool of worker threads.
 */
public final class TaskSchedulers {
    public static final Executor background = Executors.newCachedThreadPool();

    private TaskSchedulers() {
    }
}
