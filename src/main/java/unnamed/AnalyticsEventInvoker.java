/*
 * Holds an event time, a position in milliseconds and a selector, and acts as a ListenerSet event.
 * When the set calls invoke with a listener, it casts the listener to AnalyticsListener and passes
 * the stored time, position and listener to one of four static DefaultAnalyticsCollector methods,
 * chosen by eventType.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final long positionMs;
    /**
     * Picks the dispatch target. The values 0, 1 and 2 each name one collector method, and any
     * other value goes to the default branch.
     */
    public final int eventType;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, long positionMs, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.positionMs = positionMs;
    }

    /**
     * The object must be an AnalyticsListener, or the cast throws ClassCastException. Each branch
     * forwards the same two stored values in the same order.
     */
    public final void invoke(Object obj) {
        switch (eventType) {
            case 0 :
                long positionMs = this.positionMs;
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.S(this.eventTime, positionMs, analyticsListener);
                return;
            case 1 :
                long positionMs2 = this.positionMs;
                AnalyticsListener analyticsListener2 = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.C(this.eventTime, positionMs2, analyticsListener2);
                return;
            case 2 :
                long positionMs3 = this.positionMs;
                AnalyticsListener analyticsListener3 = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.H(this.eventTime, positionMs3, analyticsListener3);
                return;
            // Catches every value other than 0, 1 and 2, including negative ones.
            default:
                long positionMs4 = this.positionMs;
                AnalyticsListener analyticsListener4 = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.U(this.eventTime, positionMs4, analyticsListener4);
        }
    }
}
