package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;

/**
 * Tracks one device state (battery, storage, network) for the constraint controllers registered
 * with it. Tracking runs while at least one controller is registered.
 */
public abstract class ConstraintTracker {
    public static final String TAG = "ConstraintTracker";

    public final Context context;
    public final TaskExecutor taskExecutor;
    public final Object lock = new Object();
    public final LinkedHashSet listeners = new LinkedHashSet();
    /** The last state seen; read by the controllers when they are told of a change. */
    public Object latestValue;

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.context = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    /** The state read straight from the system when the first controller registers. */
    public abstract Object getInitialState();

    public abstract void startTracking();

    public abstract void stopTracking();

    /** The last controller to leave stops the tracking. */
    public void removeListener(ConstraintController controller) {
        synchronized (this.lock) {
            if (this.listeners.remove(controller) && this.listeners.isEmpty()) {
                stopTracking();
            }
        }
    }
}
