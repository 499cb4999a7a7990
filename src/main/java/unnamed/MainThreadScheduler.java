/*
 * Executor that posts each command to a main-looper Handler, so the command runs later on the UI
 * thread; get returns one shared instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs work on the main (UI) thread.
 */
public final class MainThreadScheduler implements Executor {
    private static final MainThreadScheduler INSTANCE = new MainThreadScheduler();

    public final Handler handler = new Handler(Looper.getMainLooper());

    public static MainThreadScheduler get() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
