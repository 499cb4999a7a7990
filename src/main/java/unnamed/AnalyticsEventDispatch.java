/*
 * Carries one analytics event's eventTime, label, time value and duration so a ListenerSet can
 * replay it on each AnalyticsListener. invoke casts the target to AnalyticsListener and passes the
 * stored fields to one of two DefaultAnalyticsCollector helpers, chosen by kind.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventDispatch implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final String label;
    public final long timeMs;
    public final long durationMs;

    public AnalyticsEventDispatch(AnalyticsListener.EventTime eventTime, String label, long timeMs, long durationMs, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.label = label;
        this.timeMs = timeMs;
        this.durationMs = durationMs;
    }

    @Override
    public final void invoke(Object target) {
        // Kind 0 goes to m0, and every other value, not only 1, goes to n0. A target that is not
        // an AnalyticsListener fails the cast with ClassCastException.
        switch (kind) {
            case 0: {
                long duration = this.durationMs;
                AnalyticsListener analyticsListener = (AnalyticsListener) target;
                DefaultAnalyticsCollector.m0(this.eventTime, this.label, this.timeMs, duration, analyticsListener);
                break;
            }
            default: {
                long duration = this.durationMs;
                AnalyticsListener analyticsListener = (AnalyticsListener) target;
                DefaultAnalyticsCollector.n0(this.eventTime, this.label, this.timeMs, duration, analyticsListener);
                break;
            }
        }
    }
}
