/*
 * Holds one notification action button: a title passed through StringUtils2.toTitle, a pending
 * intent, an empty extras bundle and an icon built from the resource id when that id is non-zero.
 * Generated replies are allowed and showsUserInterface is true.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationAction {
    public final boolean allowGeneratedReplies;
    public final CharSequence title;
    public boolean showsUserInterface;
    public final PendingIntent actionIntent;
    public IconCompat icon;
    public int iconResId;
    public final Bundle extras;

    public NotificationAction(int iconRes, String title, PendingIntent actionIntent) {
        IconCompat icon = null;
        if (iconRes != 0) {
            icon = IconCompat.b(null, "", iconRes);
        }
        Bundle extras = new Bundle();
        this.showsUserInterface = true;
        this.icon = icon;
        // iconResId takes icon.c() only when icon.e() returns 2; otherwise it stays 0.
        if (icon != null && icon.e() == 2) {
            this.iconResId = icon.c();
        }
        this.title = StringUtils2.toTitle(title);
        this.actionIntent = actionIntent;
        this.extras = extras;
        this.allowGeneratedReplies = true;
        this.showsUserInterface = true;
    }
}
