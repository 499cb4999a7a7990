/*
 * Scheduler that runs each runnable on an Android Handler's thread. Every posted message carries
 * this worker as its obj, which lets dispose remove all of them with one call. The volatile
 * disposed flag is read before and after posting, so a dispose on another thread stops scheduling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends Scheduler {
    public final Handler handler;
    public final boolean async;
    /**
     * Volatile so a dispose on another thread is seen by the next schedule call.
     */
    public volatile boolean disposed;

    public HandlerWorker(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Disposable schedule(final Runnable runnable, TimeUnit timeUnit) {
        if (runnable == null) {
            throw new NullPointerException("run == null");
        } else if (timeUnit == null) {
            throw new NullPointerException("unit == null");
        } else if (disposed) {
            return EmptyDisposable.INSTANCE;
        } else {
            ScheduledRunnable3 scheduledRunnable = new ScheduledRunnable3(handler, runnable);
            Message message = Message.obtain(handler, scheduledRunnable);
            // The worker is the token that removeCallbacksAndMessages matches in dispose.
            message.obj = this;

            if (async) {
                // Asynchronous messages are not held back by the looper's synchronization
                // barriers.
                message.setAsynchronous(true);
            }

            // timeUnit.toMillis(0L) is always 0, so each runnable is posted with no delay whatever
            // unit is given.
            handler.sendMessageDelayed(message, timeUnit.toMillis(0L));
            // Checked again because dispose may run between the first check and the post; the
            // callback is then removed and no live handle is returned.
            if (disposed) {
                handler.removeCallbacks(scheduledRunnable);
                return EmptyDisposable.INSTANCE;
            } else {
                return scheduledRunnable;
            }
        }
    }

    @Override
    public void dispose() {
        disposed = true;
        handler.removeCallbacksAndMessages(HandlerWorker.this);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
