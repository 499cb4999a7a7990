package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak reference to an entry of ReferenceCleaner, made with its queue so that the cleaner thread
 * (DispatchRunnable kind 2) can drop the entry once the referent is collected.
 */
public final class CleanableReference extends WeakReference<Object> {
    public CleanableReference(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
    }
}
