package unnamed;

import android.os.Bundle;

/**
 * Analytics events of the shape-crop screens.
 */
public final class ShapeAnalyticsUtils {
    /**
     * Logs eventName with the action taken. host is the shape-crop host set by the app; the event
     * goes to the app's analytics either way.
     */
    public static void trackEvent(String eventName, String action, AuthCallback host) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        Analytics.getInstance().logEventSafely(eventName, bundle);
    }
}
