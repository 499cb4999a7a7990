/*
 * Wraps an AnalyticsCollector as a Guava Function whose apply ignores its argument and returns
 * that collector; index selects a switch case, but every index, 0 included, gives the same result.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.util.Clock;
import com.google.common.base.Function;

public final class ClockBuilderFunction implements Function {
    /**
     * Read only by apply's switch and never changes the returned value.
     */
    public final int index;
    public final AnalyticsCollector collector;

    public ClockBuilderFunction(AnalyticsCollector analyticsCollector, int i) {
        this.index = i;
        this.collector = analyticsCollector;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.index) {
            case 0:
                return this.collector;
            // Any index other than 0 also hands back the given collector.
            default:
                return this.collector;
        }
    }
}
