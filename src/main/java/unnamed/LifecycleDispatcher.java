/*
 * Relays onStart, onStop and onDestroy to every ImageTarget registered in observers, calling the
 * same-named method on each. Every callback walks the list returned by ObjectsUtil.snapshot for
 * the set, not the set itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleDispatcher implements LifecycleCallbacks {
    /**
     * Weak keys: an ImageTarget reachable only through this set can be garbage collected and drop
     * out without being removed, and the Boolean values are never read through the set view.
     */
    public final Set<ImageTarget> observers = Collections.newSetFromMap(new WeakHashMap<ImageTarget, Boolean>());

    @Override
    public void onDestroy() {
        ArrayList<ImageTarget> list = (ArrayList<ImageTarget>) ObjectsUtil.snapshot(observers);
        int i = 0;
        while (i < list.size()) {
            list.get(i).onDestroy();
            i++;
        }
    }

    @Override
    public void onStart() {
        ArrayList<ImageTarget> list = (ArrayList<ImageTarget>) ObjectsUtil.snapshot(observers);
        int i = 0;
        while (i < list.size()) {
            list.get(i).onStart();
            i++;
        }
    }

    @Override
    public void onStop() {
        ArrayList<ImageTarget> list = (ArrayList<ImageTarget>) ObjectsUtil.snapshot(observers);
        int i = 0;
        while (i < list.size()) {
            list.get(i).onStop();
            i++;
        }
    }
}
