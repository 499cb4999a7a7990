package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Dispatcher backed by one shared pool of background threads. */
public class SharedDispatcher extends DispatcherBase {
    public static final ExecutorService POOL = Executors.newCachedThreadPool();

    @Override
    public void dispatch(DispatchContext context, Runnable runnable) {
        POOL.execute(runnable);
    }
}
