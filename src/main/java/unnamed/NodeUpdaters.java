/*
 * Bundles five reflective field updaters and uses them to implement the lazy-set and
 * compare-and-set hooks of ActivityUtils for thread, state and item nodes. Each CAS method loops
 * the same way on its own updater, so callers get one success rule.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class NodeUpdaters extends ActivityUtils {

    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater tailUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater itemUpdater;

    public NodeUpdaters(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater,
            AtomicReferenceFieldUpdater tailUpdater, AtomicReferenceFieldUpdater stateUpdater,
            AtomicReferenceFieldUpdater itemUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.tailUpdater = tailUpdater;
        this.stateUpdater = stateUpdater;
        this.itemUpdater = itemUpdater;
    }

    /**
     * lazySet performs an ordered write that other threads may see only later, which is cheaper
     * than a volatile set.
     */
    @Override
    public final void lazySetNext(ThreadNode node, ThreadNode next) { nextUpdater.lazySet(node, next); }
    @Override
    public final void lazySetThread(ThreadNode node, Thread thread) { threadUpdater.lazySet(node, thread); }
    @Override
    public final boolean casState(NodeHolder obj, StateNode expect, StateNode update) {
        // Retries while the field still holds expect, compared by reference, and returns false
        // once another value is found; a failed attempt that reads back expect tries again.
        while (!stateUpdater.compareAndSet(obj, expect, update)) {
            if (stateUpdater.get(obj) != expect) return false;
        }
        return true;
    }
    @Override
    public final boolean casItem(NodeHolder obj, Object expect, Object update) {
        while (!itemUpdater.compareAndSet(obj, expect, update)) {
            if (itemUpdater.get(obj) != expect) return false;
        }
        return true;
    }
    @Override
    public final boolean casTail(NodeHolder obj, ThreadNode expect, ThreadNode update) {
        while (!tailUpdater.compareAndSet(obj, expect, update)) {
            if (tailUpdater.get(obj) != expect) return false;
        }
        return true;
    }
}
