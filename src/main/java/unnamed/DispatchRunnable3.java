/*
 * Packs a call target and three arguments as plain Objects so that the call can be handed around
 * as a Runnable and made later. run() casts each field to the types its kind needs and passes
 * them, in field order, to a static method on the target's class.
 */
package unnamed;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

// Kind 0 schedules a transport event; any other kind notifies a media source listener.
public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Nothing is checked here; a field of the wrong type only fails with ClassCastException once
     * run() executes.
     */
    public DispatchRunnable3(Object target, Object firstArg, Object secondArg, Object thirdArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kind 0 needs target as DefaultScheduler, firstArg as TransportContext, secondArg
                // as the callback and thirdArg as EventInternal.
                TransportScheduleCallback callback = (TransportScheduleCallback) secondArg;
                EventInternal event = (EventInternal) thirdArg;
                DefaultScheduler.b((DefaultScheduler) target, (TransportContext) firstArg, callback, event);
                break;
            default:
                // Any other kind needs target as EventDispatcher, firstArg as the listener,
                // secondArg as MediaPeriodId and thirdArg as MediaLoadData; casting null succeeds,
                // so null fields are passed on unchanged.
                MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) this.secondArg;
                MediaLoadData mediaLoadData = (MediaLoadData) this.thirdArg;
                MediaSourceEventListener.EventDispatcher.d((MediaSourceEventListener.EventDispatcher) this.target,
                        (MediaSourceEventListener) this.firstArg, mediaPeriodId, mediaLoadData);
        }
    }
}
