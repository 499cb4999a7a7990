/*
 * Orders vertices so each comes after everything it depends on, by depth-first recursion over the
 * dependency lists in graph; the caller passes the result list and the set of vertices on the
 * current path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class TopologicalSorter {
    public final SimplePool pool = new SimplePool(10);
    public final RequestMap graph = new RequestMap();
    public final ArrayList sortedNodes = new ArrayList();
    public final HashSet visitingNodes = new HashSet();

    // Depth-first visit: adds vertex to arrayList after everything it depends on, failing on a cycle.
    public final void visit(Object vertex, ArrayList arrayList, HashSet hs) {
        // Vertices already output are skipped, so a shared dependency appears only once.
        if (arrayList.contains(vertex)) return;
        // Example: A depends on B and B on A; visiting A reaches A again while it is still in hs,
        // so this throws.
        if (hs.contains(vertex)) throw new RuntimeException("This graph contains cyclic dependencies");

        hs.add(vertex);
        ArrayList<Object> orDefault = (ArrayList<Object>)graph.getOrDefault(vertex, null);

        if (orDefault != null) {
            int size = orDefault.size();
            for (int i = 0; i < size; ++i) {
                Object o = orDefault.get(i);
                visit(o, arrayList, hs);
            }
        }

        hs.remove(vertex);
        arrayList.add(vertex);
    }
}
