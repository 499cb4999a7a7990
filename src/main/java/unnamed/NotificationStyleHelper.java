/*
 * Static wrappers that forward to Notification.BigPictureStyle setters: the picture as an Icon, a
 * content description, and whether the picture shows while the notification is collapsed. These
 * setters do not exist on older Android releases, so callers must check the SDK level before
 * calling.
 */
package unnamed;

import android.app.Notification;
import android.graphics.drawable.Icon;

public abstract class NotificationStyleHelper
{
    public static void setBigPicture(
            final Notification.BigPictureStyle pStyle,
            final Icon itemIcon)
    {
        pStyle.bigPicture(itemIcon);
    }

    public static void setBigPictureDescription(
            final Notification.BigPictureStyle pStyle,
            final CharSequence contentDescription)
    {
        pStyle.setContentDescription(contentDescription);
    }

    public static void setShowBigPictureWhenCollapsed(
            final Notification.BigPictureStyle pStyle,
            final boolean show)
    {
        pStyle.showBigPictureWhenCollapsed(show);
    }
}
