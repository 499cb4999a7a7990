package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;

/** Reusable lists for the failure causes that a combined loader collects while it tries sources. */
public final class ListPool {
    public final ArrayDeque<ArrayList> lists = new ArrayDeque<>();

    public synchronized ArrayList acquire() {
        ArrayList list = lists.poll();
        return list != null ? list : new ArrayList();
    }

    public synchronized void release(ArrayList list) {
        list.clear();
        lists.push(list);
    }
}
