/*
 * Runs each command by posting it to an Android Handler, with mode choosing how. Mode 0 posts and
 * rejects the command when post reports failure, mode 1 posts and ignores the result, and any
 * other mode posts through a HandlerHolder's handler field.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    
    public final int mode;
    public final Object target;
    
    public HandlerExecutor(Object handler, int mode) {
        this.mode = mode;
        this.target = handler;
    }
    
    /**
     * The default instance posts to the main thread's looper in mode 1.
     */
    public HandlerExecutor() {
        this.mode = 1;
        this.target = new Handler(Looper.getMainLooper());
    }
    
    private final void postOrReject(Runnable command) {
        // Calling a method on a null command throws NullPointerException before anything is
        // posted.
        command.getClass();
        Handler handler = (Handler) target;
        if (handler.post(command)) {
            return;
        }
        throw new RejectedExecutionException(handler + " is shutting down");
    }
    
    @Override
    public void execute(Runnable command) {
        switch (mode) {
            case 0:
                postOrReject(command);
                break;
            case 1:
                ((Handler) target).post(command);
                break;
            default:
                ((HandlerHolder) target).handler.post(command);
                break;
        }
    }
    
}
