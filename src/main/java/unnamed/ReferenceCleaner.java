package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps weakly held entries by key and forgets each one once the garbage collector has cleared
 * its reference (the references are made with this queue).
 */
public final class ReferenceCleaner {
    public final ReferenceQueue queue = new ReferenceQueue();
    public final Map<Object, Object> active = new HashMap<>();

    /** Drops the entry whose reference was cleared. */
    public synchronized void cleanUp(CleanableReference reference) {
        Iterator<Object> values = active.values().iterator();
        while (values.hasNext()) {
            if (values.next() == reference) {
                values.remove();
            }
        }
    }
}
