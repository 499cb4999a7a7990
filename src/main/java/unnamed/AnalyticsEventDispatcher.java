/*
 * Wraps one decoder-counter analytics event as a ListenerSet.Event, holding its event time and
 * DecoderCounters. The listener set calls invoke once for each registered listener. Each call
 * hands that listener, with the stored time and counters, to one of four static
 * DefaultAnalyticsCollector methods, chosen by type.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventDispatcher implements ListenerSet.Event {
    /**
     * Fixed at construction, so every listener reached through this event goes down the same
     * branch of invoke.
     */
    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters counters;

    public AnalyticsEventDispatcher(AnalyticsListener.EventTime eventTime, int type, DecoderCounters counters) {
        this.type = type;
        this.eventTime = eventTime;
        this.counters = counters;
    }

    @Override
    public final void invoke(Object target) {
        switch (type) {
            case 0:
                DecoderCounters counters = this.counters;
                AnalyticsListener listener = (AnalyticsListener) target;
                DefaultAnalyticsCollector.i(this.eventTime, counters, listener);
                return;
            case 1:
                DecoderCounters counters0 = this.counters;
                AnalyticsListener listener0 = (AnalyticsListener) target;
                DefaultAnalyticsCollector.b(this.eventTime, counters0, listener0);
                return;
            case 2:
                DecoderCounters counters1 = this.counters;
                AnalyticsListener listener1 = (AnalyticsListener) target;
                DefaultAnalyticsCollector.p(this.eventTime, counters1, listener1);
                return;
            // Every type other than 0, 1 or 2, including negative values, goes to a0.
            default:
                DecoderCounters counters2 = this.counters;
                AnalyticsListener listener2 = (AnalyticsListener) target;
                DefaultAnalyticsCollector.a0(this.eventTime, counters2, listener2);
                return;
        }
    }
}
