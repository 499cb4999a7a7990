package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Executors of the downloader: downloads run on a small pool, callbacks on the main thread.
 */
public final class ExecutorSet {
    public final ExecutorService downloadExecutor;
    public final Executor callbackExecutor;

    public ExecutorSet() {
        this.downloadExecutor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2 + 1);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.callbackExecutor = mainHandler::post;
    }
}
