package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * Drives an AdCountdownTimer on the main thread: message 1 is a tick; when the finish time has
 * passed the timer finishes, else the next tick is sent after the interval (or the time left, if
 * shorter).
 */
public final class CountdownHandler extends Handler {
    public final AdCountdownTimer timer;

    public CountdownHandler(AdCountdownTimer timer) {
        super(Looper.getMainLooper());
        this.timer = timer;
    }

    @Override
    public void handleMessage(Message msg) {
        synchronized (timer) {
            long left = timer.finishTime - SystemClock.elapsedRealtime();
            if (left <= 0L) {
                timer.onCountdownFinished();
            } else {
                sendMessageDelayed(obtainMessage(1), Math.min(left, timer.intervalMillis));
            }
        }
    }
}
