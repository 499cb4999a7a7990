/*
 * Holds a FragmentManager with a copy-on-write listener list and a back-stack callback slot. The
 * dispatcher starts disabled with no callback.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class FragmentDispatcher {
    /**
     * Copy-on-write, so the list can be iterated while listeners are added or removed without a
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList listeners;
    public final androidx.fragment.app.FragmentManager fragmentManager;
    public BackStackCallback backStackListener;
    public boolean enabled;

    public FragmentDispatcher(androidx.fragment.app.FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.enabled = false;
        this.listeners = new CopyOnWriteArrayList();
    }

}
