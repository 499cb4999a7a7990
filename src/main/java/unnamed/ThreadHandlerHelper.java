/*
 * Holds a volatile slot for a main-thread Handler, a lock object and a disk I/O thread pool, and
 * builds asynchronous Handlers for a given Looper. The pool's threads are named through
 * NamedThreadFactory with "arch_disk_io".
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadHandlerHelper extends BorderSettings {
    /**
     * Volatile, so a handler written by one thread is seen by the others without holding the lock.
     */
    public volatile Handler mainHandler;
    public final Object lock = new Object();
    /**
     * At most four threads run submitted tasks; further tasks wait in the pool's queue.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new NamedThreadFactory("arch_disk_io", false));

    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the platform offers a public factory for handlers whose messages are not
            // held back by sync barriers.
            return Handler.createAsync(looper);
        }
        // Older platforms only expose the async constructor through reflection.
        try {
            // Calls the hidden (Looper, Callback, boolean) constructor with no callback and the
            // async flag set to true.
            return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, true);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }
}
