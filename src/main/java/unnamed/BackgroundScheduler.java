package unnamed;

import java.util.concurrent.Executor;

/** Runs the tasks of a reactive stage on one executor (a thread pool or the main thread). */
public final class BackgroundScheduler implements Executor {
    public final Executor executor;

    public BackgroundScheduler(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
