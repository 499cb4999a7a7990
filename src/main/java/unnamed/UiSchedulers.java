/*
 * Hands out one shared executor that posts each task to a Handler on the main looper, behind that
 * thread's queued messages.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs results on the main thread.
 */
public final class UiSchedulers {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Executor MAIN_THREAD = MAIN::post;

    private UiSchedulers() {
    }

    public static Executor mainThread() {
        return MAIN_THREAD;
    }
}
