/*
 * Tracks one activity through the activity callbacks it receives once registered with the
 * Application. started turns true when that activity starts; when it is destroyed, the reference
 * is dropped and destroyed turns true. Other activities and the other lifecycle steps change
 * nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity that is being recreated, so the recreation can tell whether it was
 * started and whether it is already destroyed.
 */
public final class LifecycleHolder implements Application.ActivityLifecycleCallbacks {
    public Object activity;
    public boolean started;
    public boolean destroyed;

    public LifecycleHolder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The check compares by reference, so only the exact activity object passed in counts;
        // after that activity is destroyed the field is null and no later activity matches.
        if (this.activity == activity) {
            started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            destroyed = true;
        }
    }
}
