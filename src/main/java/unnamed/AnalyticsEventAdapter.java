/*
 * Serves two unrelated callbacks from one object holding two ints and an untyped payload. As a
 * ListenerSet event it hands the payload, cast to EventTime, with both ints and the listener to
 * DefaultAnalyticsCollector.K. As an insets listener it hands the payload, cast to
 * MarginLayoutParams, to SearchView.b. The payload's class must suit whichever callback is used,
 * or the cast throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.search.SearchView;

public final class AnalyticsEventAdapter implements ListenerSet.Event, WindowInsetsListener {
    public final int indexA;
    public final int indexB;
    public final Object payload;

    public AnalyticsEventAdapter(int indexA, int indexB, Object payload) {
        this.payload = payload;
        this.indexA = indexA;
        this.indexB = indexB;
    }

    @Override
    public void invoke(Object obj) {
        int i = indexB;
        DefaultAnalyticsCollector.K((AnalyticsListener.EventTime) payload, indexA, i, (AnalyticsListener) obj);
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper windowInsets) {
        return SearchView.b((ViewGroup.MarginLayoutParams) payload, indexA, indexB, view, windowInsets);
    }
}
