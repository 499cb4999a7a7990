/*
 * Counts resumed activities and drives one shared LifecycleRegistry, which getLifecycle returns as
 * this owner's lifecycle. Only a move of the count from zero to one does anything. The first such
 * move dispatches ON_RESUME. Each later one removes the pending delayedPauseTask from the handler.
 */
package unnamed;

import android.os.Handler;

public final class AppLifecycleOwner implements ActivityResultOwner {
    public static final AppLifecycleOwner INSTANCE = new AppLifecycleOwner();
    public int visibleCount;
    public int resumedCount;
    public Handler handler;
    public boolean isFirstResume = true;
    public boolean isPaused = true;
    public final androidx.lifecycle.LifecycleRegistry lifecycleRegistry = new androidx.lifecycle.LifecycleRegistry(this);
    public final DelayedRunnable3 delayedPauseTask = new DelayedRunnable3(this, 24);
    public final ViewCallbackAdapter delayedStopTask = new ViewCallbackAdapter(this, 3);

    public final void onActivityResumed() {
        ++resumedCount;
        if (resumedCount == 1) {
            // Later resumes rely on the handler having been set, since it is checked before the
            // pending pause is cancelled.
            if (isFirstResume) {
                lifecycleRegistry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME);
                isFirstResume = false;
            } else {
                Handler handler = this.handler;
                Logger.checkNotNull(handler);
                handler.removeCallbacks(delayedPauseTask);
            }
        }

    }

    @Override
    public final androidx.lifecycle.Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
