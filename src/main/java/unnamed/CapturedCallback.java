/*
 * Holds an owner object, a long and a payload, and serves as any of three single-method callbacks.
 * Each callback casts the stored fields to the types its target expects and passes them to one
 * static method. The first constructor fixes the types for the Task continuation. The second is
 * untyped, so its caller must supply objects that match whichever callback it will be used as, or
 * the casts throw ClassCastException.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;
import java.util.Map;

public final class CapturedCallback implements Continuation, ListenerSet.Event, SynchronizationGuard.CriticalSection {

    public final Object payload;
    public final long timeMillis;
    public final Object owner;

    public CapturedCallback(ConfigFetchHandler handler, long timestamp, HashMap counters) {
        this.owner = handler;
        this.timeMillis = timestamp;
        this.payload = counters;
    }

    public CapturedCallback(Object context, long arg, Object extra) {
        this.owner = context;
        this.payload = extra;
        this.timeMillis = arg;
    }

    /**
     * Passes the completed task on, together with the stored time and the counter map.
     */
    @Override public Object then(Task task) {
        long timeMillis = this.timeMillis;
        Map counters = (Map) this.payload;
        return ConfigFetchHandler.e(
                (ConfigFetchHandler) this.owner, timeMillis, counters, task);
    }

    @Override public Object execute() {
        TransportContext ctx = (TransportContext) this.payload;
        long arg = this.timeMillis;
        return Uploader.g((Uploader) this.owner, ctx, arg);
    }

    /**
     * The listener set supplies the listener, which goes last after the stored event time, payload
     * and long.
     */
    @Override public void invoke(Object listener) {
        long arg = this.timeMillis;
        AnalyticsListener lsn = (AnalyticsListener) listener;
        DefaultAnalyticsCollector.O(
                (AnalyticsListener.EventTime) this.owner, this.payload, arg, lsn);
    }
}
