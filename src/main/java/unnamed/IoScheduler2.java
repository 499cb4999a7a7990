package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Background threads for file and bitmap work.
 */
public final class IoScheduler2 {
    public static final Executor scheduler = Executors.newCachedThreadPool();

    private IoScheduler2() {
    }
}
