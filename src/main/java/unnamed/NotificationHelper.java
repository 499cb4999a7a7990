/*
 * Static helpers that ask a given NotificationManager whether the app may post notifications and
 * what importance it reports.
 */
package unnamed;

import android.app.NotificationManager;

public abstract class NotificationHelper {

    public static boolean isNotificationEnabled(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }

    public static int getNotificationImportance(NotificationManager notificationManager) {
        return notificationManager.getImportance();
    }

}
