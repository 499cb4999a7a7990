package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Executor that runs its tasks on one background thread.
 */
public final class BackgroundExecutor implements Executor {
    public final ExecutorService pool = Executors.newSingleThreadExecutor();

    @Override
    public final void execute(Runnable task) {
        pool.execute(task);
    }
}
