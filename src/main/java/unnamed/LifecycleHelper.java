package unnamed;

import android.app.Application;

/**
 * Process-wide holder of the application, created once and pointed at it on start-up.
 */
public final class LifecycleHelper {
    public static LifecycleHelper instance;

    public Application application;
}
