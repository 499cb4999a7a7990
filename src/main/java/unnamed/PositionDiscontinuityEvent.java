/*
 * Holds the arguments of one position-discontinuity callback, so a ListenerSet can deliver them to
 * each registered AnalyticsListener.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PositionDiscontinuityEvent implements ListenerSet.Event {

    public final AnalyticsListener.EventTime eventTime;

    public final @Player.DiscontinuityReason
    int reason;

    public final Player.PositionInfo oldPosition;
    public final Player.PositionInfo newPosition;

    public PositionDiscontinuityEvent(
            AnalyticsListener.EventTime eventTime,
            Player.PositionInfo oldPosition,
            Player.PositionInfo newPosition,
            @Player.DiscontinuityReason int reason) {
        this.eventTime = eventTime;
        this.reason = reason;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public final void invoke(Object o) {
        Player.PositionInfo newPosition = this.newPosition;
        AnalyticsListener listener = (AnalyticsListener) o;
        // Casts each listener to AnalyticsListener and passes it to DefaultAnalyticsCollector.j0,
        // together with the stored event time, reason and old and new positions.
        DefaultAnalyticsCollector.j0(eventTime, reason, oldPosition, newPosition, listener);
    }
}
