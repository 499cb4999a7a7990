/*
 * Carries one event time, window index and playing flag to listeners of a ListenerSet, where
 * invoke hands them to one of three static DefaultAnalyticsCollector methods chosen by eventType.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEvent2 implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final int windowIndex;
    public final boolean playing;

    public AnalyticsEvent2(AnalyticsListener.EventTime eventTime, int windowIndex, boolean playing) {
        // The three-argument form always fixes eventType at 2, which invoke serves from its
        // default branch.
        eventType = 2;
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.playing = playing;
    }

    /**
     * The argument order differs from the other constructor: playing comes before windowIndex.
     */
    public AnalyticsEvent2(AnalyticsListener.EventTime eventTime, boolean playing, int windowIndex, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.playing = playing;
        this.windowIndex = windowIndex;
    }

    @Override
    public void invoke(Object listener) {
        // Types 0 and 1 have their own branches and every other value takes the default; each
        // branch casts the listener, so a listener that is not an AnalyticsListener throws
        // ClassCastException.
        switch (eventType) {
            case 0:
                DefaultAnalyticsCollector.l(eventTime, windowIndex, playing, (AnalyticsListener) listener);
                break;
            case 1:
                DefaultAnalyticsCollector.Q(eventTime, windowIndex, playing, (AnalyticsListener) listener);
                break;
            default:
                DefaultAnalyticsCollector.R(eventTime, windowIndex, playing, (AnalyticsListener) listener);
                break;
        }
    }

}
