package unnamed;

import java.util.concurrent.Executors;

/** Scheduler for blocking work such as reading and writing image files. */
public final class BackgroundSchedulers {
    public static final BackgroundScheduler io = new BackgroundScheduler(Executors.newCachedThreadPool());

    private BackgroundSchedulers() {
    }
}
