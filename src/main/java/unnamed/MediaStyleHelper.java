/*
 * Applies a platform media notification style, set up with compactViewIndices and
 * mediaSessionToken, to the Notification.Builder held by the builder holder. apply reads both
 * fields at call time.
 */
package unnamed;

import android.app.Notification;
import android.support.v4.media.session.MediaSessionCompat;

public final class MediaStyleHelper extends NotificationStyle {
    public int[] compactViewIndices;
    public MediaSessionCompat.Token mediaSessionToken;

    @Override
    public final void apply(NotificationBuilderHolder builderHolder) {
        Notification.MediaStyle mediaStyle = MediaStyleFactory.configure(MediaStyleFactory.newStyle(), this.compactViewIndices, this.mediaSessionToken);
        MediaStyleFactory.applyStyle((Notification.Builder) builderHolder.b, mediaStyle);
    }
}
