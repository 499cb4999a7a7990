/*
 * Base for flows whose settings are a context, a capacity and an overflow strategy; subclasses
 * supply produce, which receives an ExtendedSource. collect wraps the caller's continuation in a
 * SuspendCoroutineFrame and runs a CollectBlock built from the collector and this flow inside it.
 * toString reports only the settings that differ from their defaults.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ChannelFlow implements ValueListener {

    public final CoroutineContextNode context;

    public final int capacity;

    public final OverflowStrategy onBufferOverflow;

    public ChannelFlow(CoroutineContextNode coroutineContext, int i, OverflowStrategy bufferOverflow) {
        this.context = coroutineContext;
        this.capacity = i;
        this.onBufferOverflow = bufferOverflow;
    }

    @Override // unnamed.ValueListener
    public Object collect(StateListener2 flowCollector, Continuation3 continuation) {
        CollectBlock block = new CollectBlock(flowCollector, this, null);
        SuspendCoroutineFrame frame = new SuspendCoroutineFrame(continuation, continuation.getContext());
        // runSuspended may return the COROUTINE_SUSPENDED marker, which must pass up unchanged so
        // the caller suspends too; any other result is replaced by Iu0.a.
        Object result = ActivityUtils2.runSuspended(frame, frame, block);
        if (result == ResponseResult.COROUTINE_SUSPENDED) {
            return result;
        }
        return Iu0.a;
    }

    public abstract Object produce(ExtendedSource producerScope, Continuation3 continuation);

    /**
     * The context is left out when it is EmptyContext, the capacity when it is -3, and the
     * strategy when it is SUSPEND. For example, a subclass with capacity 64 and the other two
     * defaults prints as Name[capacity=64].
     */
    public String toString() {
        ArrayList arrayList = new ArrayList(4);
        CoroutineContextNode coroutineContext = EmptyContext.INSTANCE;
        CoroutineContextNode coroutineContext2 = this.context;
        if (coroutineContext != coroutineContext2) {
            arrayList.add("context=" + coroutineContext2);
        }
        int i = this.capacity;
        if (i != -3) {
            arrayList.add("capacity=" + i);
        }
        OverflowStrategy bufferOverflow = OverflowStrategy.SUSPEND;
        OverflowStrategy bufferOverflow2 = this.onBufferOverflow;
        if (bufferOverflow != bufferOverflow2) {
            arrayList.add("onBufferOverflow=" + bufferOverflow2);
        }
        return getClass().getSimpleName() + '[' + CollectionsUtil.joinToString(arrayList, ", ", null, null, null, 62) + ']';
    }
}
