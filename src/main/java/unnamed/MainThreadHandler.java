package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Shared executor wrapper around a Handler bound to the main thread's Looper.
 */
public abstract class MainThreadHandler {
    public static final HandlerExecutor2 mainHandler = new HandlerExecutor2(new Handler(Looper.getMainLooper()));
}
