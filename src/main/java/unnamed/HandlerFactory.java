package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Creates a Handler on the given Looper whose messages are asynchronous, so synchronization
 * barriers don't hold them back.
 */
public abstract class HandlerFactory {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
