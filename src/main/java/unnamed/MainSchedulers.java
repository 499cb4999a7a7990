package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Scheduler that delivers results on the main thread, where the screens update their views. */
public final class MainSchedulers {
    public static BackgroundScheduler mainThread;

    public static BackgroundScheduler mainThread() {
        if (mainThread == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            mainThread = new BackgroundScheduler(handler::post);
        }
        return mainThread;
    }

    private MainSchedulers() {
    }
}
