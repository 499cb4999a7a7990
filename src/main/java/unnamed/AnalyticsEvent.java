/*
 * Wraps an event time, an int argument and a kind code so that a ListenerSet can deliver one
 * analytics event to each listener. invoke casts each listener to AnalyticsListener. Then, chosen
 * by kind, it passes the event time, the int argument and that listener to one static method of
 * DefaultAnalyticsCollector.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEvent implements ListenerSet.Event {
  /**
   * Chooses the target method: 0 goes to o, 1 to f, 2 to r, 3 to V and 4 to m; every other value,
   * negatives included, goes to A.
   */
  public final int kind;
   public final AnalyticsListener.EventTime eventTime;
    /**
     * Passed unchanged as the second argument of whichever collector method the kind selects.
     */
    public final int windowIndex;

    public AnalyticsEvent(AnalyticsListener.EventTime eventTime, int i, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.windowIndex = i;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                int i = this.windowIndex;
                 AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.o(this.eventTime, i, analyticsListener);
                return;
            }
            case 1: {
                int i2 = this.windowIndex;
                 AnalyticsListener analyticsListener2 = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.f(this.eventTime, i2, analyticsListener2);
                return;
            }
            case 2: {
                int i3 = this.windowIndex;
                 AnalyticsListener analyticsListener3 = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.r(this.eventTime, i3, analyticsListener3);
                return;
            }
            case 3: {
                int i4 = this.windowIndex;
                 AnalyticsListener analyticsListener4 = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.V(this.eventTime, i4, analyticsListener4);
                return;
            }
            case 4: {
                int i5 = this.windowIndex;
                 AnalyticsListener analyticsListener5 = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.m(this.eventTime, i5, analyticsListener5);
                return;
            }
            default: {
                int i6 = this.windowIndex;
                 AnalyticsListener analyticsListener6 = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.A(this.eventTime, i6, analyticsListener6);
            }
        }
    }
}
