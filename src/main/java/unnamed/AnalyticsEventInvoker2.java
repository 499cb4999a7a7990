/*
 * Wraps one analytics callback as a ListenerSet.Event. The constructor captures an event time, a
 * window index, a position and a buffered position. invoke then hands these, together with each
 * listener, to a static DefaultAnalyticsCollector method chosen by kind.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker2 implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsEventInvoker2(AnalyticsListener.EventTime eventTime, int windowIndex, long positionMs, long bufferedPositionMs, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
        this.bufferedPositionMs = bufferedPositionMs;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // kind 0 routes to p0, and every other value, negative ones included, falls through to t.
        // The listener argument is cast, so an object that is not an AnalyticsListener throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.p0(this.eventTime, this.windowIndex, this.positionMs, this.bufferedPositionMs, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.t(this.eventTime, this.windowIndex, this.positionMs, this.bufferedPositionMs, (AnalyticsListener) obj);
                return;
        }
    }

    public final int windowIndex;
    public final long positionMs;
    public final long bufferedPositionMs;
}
