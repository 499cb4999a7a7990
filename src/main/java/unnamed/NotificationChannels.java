/*
 * Holds process-wide notification state in static fields: two lock objects, a set of registered
 * channels, a channel id and an active notification. Each instance also keeps its own
 * NotificationManager, fetched from the context it is given.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationChannels {
    /**
     * Separate lock objects allow channel work and notification work to be guarded independently.
     */
    public static final Object channelLock;
    public static HashSet registeredChannels;
    public static final Object notificationLock;
    public static String channelId = null;
    public static NotificationDispatcher activeNotification = null;
    public final Context context;
    public final NotificationManager notificationManager;

    static {
        Object obj = new Object();
        channelLock = obj;
        registeredChannels = new HashSet();
        Object lock = new Object();
        notificationLock = lock;
    }

    public NotificationChannels(Context context) {
        this.context = context;
        // The "notification" service name returns the system NotificationManager.
        this.notificationManager = (NotificationManager) context.getSystemService("notification");
    }
}
