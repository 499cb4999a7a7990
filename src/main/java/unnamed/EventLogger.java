package unnamed;

import android.os.Bundle;

/**
 * Sends the app's analytics events (through Analytics, i.e. Firebase): an event name with its
 * parameters, most often the "source" screen or menu the tap came from.
 */
public final class EventLogger {
    public static EventLogger instance;

    public static EventLogger getInstance() {
        if (instance == null) {
            instance = new EventLogger();
        }
        return instance;
    }

    public void logEvent(Bundle bundle, String eventName) {
        Analytics.getInstance().logEvent(bundle, eventName);
    }

    public void logEvent(String eventName, Bundle bundle) {
        logEvent(bundle, eventName);
    }

    /** An event whose only parameter is the source it came from. */
    public static void logEvent(String eventName, Object source) {
        Bundle bundle = new Bundle();
        bundle.putString("source", String.valueOf(source));
        getInstance().logEvent(bundle, eventName);
    }

    /** Puts the screen's class name under key into bundle and logs eventName with it. */
    public static void logSourceEvent(Class screen, Bundle bundle, String key, String eventName, Bundle extras) {
        bundle.putString(key, screen.getName());
        if (extras != null && extras != bundle) {
            bundle.putAll(extras);
        }
        getInstance().logEvent(bundle, eventName);
    }
}
