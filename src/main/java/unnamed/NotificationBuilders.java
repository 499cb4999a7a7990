/*
 * Static pass-throughs to Notification builder setters, each returning the builder it was given so
 * calls can still be chained. All five setters are platform methods added in API level 24, so
 * callers must reach them only on such devices.
 */
package unnamed;

import android.app.Notification;
import android.widget.RemoteViews;

public abstract class NotificationBuilders
{
    public static Notification.Builder customContentView(Notification.Builder builder, RemoteViews contentView) {
        return builder.setCustomContentView(contentView);
    }

    public static Notification.Builder customBigContentView(Notification.Builder builder, RemoteViews contentView) {
        return builder.setCustomBigContentView(contentView);
    }

    public static Notification.Builder customHeadsUpContentView(Notification.Builder builder, RemoteViews contentView) {
        return builder.setCustomHeadsUpContentView(contentView);
    }

    public static Notification.Builder remoteInputHistory(Notification.Builder builder, CharSequence[] text) {
        return builder.setRemoteInputHistory(text);
    }

    public static Notification.Action.Builder allowGeneratedReplies(Notification.Action.Builder builder, boolean allowed) {
        return builder.setAllowGeneratedReplies(allowed);
    }
}
