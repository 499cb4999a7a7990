package unnamed;

import android.content.Context;

/**
 * Tracks the constraints of scheduled work through its controllers and tells the callback which
 * work can run. Work is met when no controller holds it back.
 */
public final class ConstraintHandler implements ConstraintListener {
    public static final String TAG = "WorkConstraintsTracker";

    public final Object lock = new Object();
    public final ConstraintCallback callback;
    public final ConstraintController[] controllers;

    public ConstraintHandler(Context context, Object taskExecutor, ConstraintCallback callback) {
        this.callback = callback;
        this.controllers = new ConstraintController[0];
    }

    public boolean areConstraintsMet(String workSpecId) {
        synchronized (this.lock) {
            for (ConstraintController controller : this.controllers) {
                Object state = controller.state;
                if (state != null && controller.isSatisfied(state) && controller.matchedIds.contains(workSpecId)) {
                    Logger.d().a(TAG, "Work " + workSpecId + " constrained by " + controller.getClass().getSimpleName());
                    return false;
                }
            }
            return true;
        }
    }
}
