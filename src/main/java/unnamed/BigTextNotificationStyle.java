/*
 * Notification style that shows a long block of text when expanded, with a big content title and,
 * optionally, a summary line. It is applied to the platform notification builder held by the
 * ImageLoader2 argument.
 */
package unnamed;

import android.app.Notification;
import android.os.Bundle;

public final class BigTextNotificationStyle extends BaseNotificationStyle {

    public CharSequence bigText;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void apply(ImageLoader2 imageLoader2) {
        // The builder field is cast to Notification.Builder. BigTextStyle attaches itself to that
        // builder in its constructor, so the style needs no return value or further call.
        Notification.BigTextStyle bigText = new Notification.BigTextStyle((Notification.Builder) imageLoader2.builder).setBigContentTitle(this.bigContentTitle).bigText(this.bigText);
        // The summary line is set only when showSummary is true; otherwise the expanded view has
        // no summary.
        if (this.showSummary) {
            bigText.setSummaryText(this.summaryText);
        }
    }

    @Override
    public final String getName() {
        return "yM";
    }
}
