/*
 * Packs an int code and two objects so that one object can serve as a deferred critical section or
 * as a listener event. execute passes target, data and code to Uploader.f. invoke passes them to
 * DefaultAnalyticsCollector.J, together with the listener it is given. The casts in each method
 * set which object types a caller must supply for that use.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class DeferredCall implements ListenerSet.Event, SynchronizationGuard.CriticalSection
{
    public final Object target;
    public final Object data;
    public final int code;

    public DeferredCall(final int code, final Object target, final Object data) {
        this.target = target;
        this.data = data;
        this.code = code;
    }

    @Override
    public Object execute() {
        // Runs only when this object is used as a critical section, so target must be an Uploader
        // and data a TransportContext.
        return Uploader.f((Uploader)target, (TransportContext)data, code);
    }

    @Override
    public void invoke(Object data) {
        DefaultAnalyticsCollector.J((AnalyticsListener.EventTime)target, (MediaItem)(this.data), code, (AnalyticsListener)data);
    }
}
