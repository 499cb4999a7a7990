package unnamed;

import java.lang.ref.WeakReference;

/**
 * A connection's weak hold on an allocation. The stack trace of the call that made it is kept so a
 * leaked (never released) allocation can be reported with where it came from.
 */
public final class AllocationReference extends WeakReference<ConnectionAllocation> {
    public final Object callStackTrace;

    public AllocationReference(ConnectionAllocation allocation, Object callStackTrace) {
        super(allocation);
        this.callStackTrace = callStackTrace;
    }
}
