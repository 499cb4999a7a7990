/*
 * Wraps a playback error as a ListenerSet.Event so the error can be delivered to each registered
 * AnalyticsListener. The eventType fixed at construction picks which DefaultAnalyticsCollector
 * static method gets the stored event time, the error and the listener. Type 0 routes to o0, and
 * every other value routes to h.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker3 implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final PlaybackException error;

    public AnalyticsEventInvoker3(AnalyticsListener.EventTime eventTime, PlaybackException playbackException, int i) {
        this.eventType = i;
        this.eventTime = eventTime;
        this.error = playbackException;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The listener is cast to AnalyticsListener in both branches, so any other object in the
        // set throws ClassCastException.
        switch (this.eventType) {
            case 0:
                PlaybackException playbackException = this.error;
                DefaultAnalyticsCollector.o0(this.eventTime, playbackException, (AnalyticsListener) obj);
                return;
            default:
                PlaybackException playbackException2 = this.error;
                DefaultAnalyticsCollector.h(this.eventTime, playbackException2, (AnalyticsListener) obj);
                return;
        }
    }
}
