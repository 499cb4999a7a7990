/*
 * Runnable that delivers one media-source load event to a listener. It captures the event
 * dispatcher, the listener, the load info and the media load data. run passes all four to one of
 * three static EventDispatcher helpers, chosen by eventType: 0, 1, or any other value.
 */
package unnamed;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class MediaEventRunnable implements Runnable {

    public final int eventType;
    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final MediaSourceEventListener listener;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData mediaData;

    public MediaEventRunnable(MediaSourceEventListener.EventDispatcher dispatcher, MediaSourceEventListener listener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.eventType = i;
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.loadInfo = loadEventInfo;
        this.mediaData = mediaLoadData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.eventType) {
            case 0:
                MediaSourceEventListener.EventDispatcher.f(this.dispatcher, this.listener, this.loadInfo, this.mediaData);
                return;
            case 1:
                MediaSourceEventListener.EventDispatcher.c(this.dispatcher, this.listener, this.loadInfo, this.mediaData);
                return;
            // Every eventType other than 0 or 1, including negative values, falls through to this
            // helper.
            default:
                MediaSourceEventListener.EventDispatcher.a(this.dispatcher, this.listener, this.loadInfo, this.mediaData);
                return;
        }
    }
}
