/*
 * Builds a continuation over a list of work items, recording each item's uuid string in both ids
 * and allIds, with the policy fixed to KEEP. hasCycle adds a continuation's ids to a
 * caller-supplied visited set. It reports a cycle when any visited id appears among the
 * prerequisite ids from newSet; otherwise it removes those ids again before returning.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class WorkContinuationImpl extends AppUtils {
    public static final String TAG = LogTagFactory.forTag("WorkContinuationImpl");
    public final ArrayList allIds;
    public final ArrayList ids;
    public boolean enqueued;
    public final ExistingWorkPolicy policy;
    public final WorkRunContext workManagerImpl;
    public final List work;

    public WorkContinuationImpl(WorkRunContext workManagerImpl, List work) {
        ExistingWorkPolicy keep = ExistingWorkPolicy.KEEP;
        this.workManagerImpl = workManagerImpl;
        this.policy = keep;
        this.work = work;
        // Every element of work must be an IdSetHolder, or the cast throws ClassCastException.
        // Both lists receive the same strings in list order.
        this.ids = new ArrayList(work.size());
        this.allIds = new ArrayList();

        for (int i = 0, size = work.size(); i < size; ++i) {
            String idString = ((IdSetHolder) work.get(i)).uuid.toString();
            this.ids.add(idString);
            this.allIds.add(idString);
        }

    }

    public static boolean hasCycle(WorkContinuationImpl continuation, HashSet visited) {
        visited.addAll(continuation.ids);


        HashSet prerequisiteIds = newSet(continuation);


        for (Object element : visited) {
            if (prerequisiteIds.contains(element)) {
                return true;
            }
        }

        // Reached only when nothing matched. removeAll also drops ids that were already in visited
        // before the call, while the true path leaves the added ids in the set.
        visited.removeAll(continuation.ids);
        return false;
    }

    /**
     * Returns a fresh, empty HashSet on each call, independent of the continuation passed in.
     */
    public static HashSet newSet(WorkContinuationImpl continuation) {
        HashSet prerequisiteIds = new HashSet();
        return prerequisiteIds;
    }
}
