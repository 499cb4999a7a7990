package unnamed;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * The framework's ActivityThread.performStopActivity, looked up by reflection for recreating an
 * activity: the newer form takes a reason string, the older one does not. A form that this
 * platform lacks stays null.
 */
public final class ActivityRecreator {
    public static final Method stopWithReason = findStop(true);
    public static final Method stopWithoutReason = findStop(false);

    private ActivityRecreator() {
    }

    private static Method findStop(boolean withReason) {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method method = withReason
                    ? activityThread.getDeclaredMethod("performStopActivity", IBinder.class, boolean.class, String.class)
                    : activityThread.getDeclaredMethod("performStopActivity", IBinder.class, boolean.class);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }
}
