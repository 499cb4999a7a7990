package unnamed;

import java.io.Serializable;

/**
 * Hands one result of AnalyticsTracker to its callback; it runs on the tracker's executor.
 */
public final class ResultDispatchTask implements Runnable {
    public final AnalyticsTracker tracker;
    public final int code;
    public final Serializable data;
    public final int kind;

    public ResultDispatchTask(AnalyticsTracker tracker, int code, Serializable data, int kind) {
        this.tracker = tracker;
        this.code = code;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((InstallCallback) tracker.callback).onResultReceived(code, data);
    }
}
