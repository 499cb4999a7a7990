/*
 * Set view over the RequestMap held by a MapCollections: keys when mode is 1, entries for any
 * other mode. Each call reads the map afresh, and the iterator walks it by index, so changes on
 * either side show through.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A live view of an array map: its entries (mode 0) or its keys (mode 1). Removing through the
 * view or its iterator removes from the map.
 */
public final class MapCollectionSet extends AbstractSet {
    public final MapCollections collections;
    public final int mode;

    public MapCollectionSet(MapCollections collections, int mode) {
        this.collections = collections;
        this.mode = mode;
    }

    @Override
    public int size() {
        return collections.map.size();
    }

    @Override
    public boolean contains(Object o) {
        RequestMap map = collections.map;
        if (mode == 1) {
            return map.containsKey(o);
        }
        if (!(o instanceof java.util.Map.Entry)) {
            return false;
        }
        java.util.Map.Entry entry = (java.util.Map.Entry) o;
        // An entry matches only when its key is present and Checks.areEqual finds the stored value
        // equal to the entry's value.
        int index = map.indexOfKey(entry.getKey());
        return index >= 0 && Checks.areEqual(map.valueAt(index), entry.getValue());
    }

    @Override
    public boolean remove(Object o) {
        RequestMap map = collections.map;
        if (mode == 1) {
            int index = map.indexOfKey(o);
            if (index >= 0) {
                map.removeAt(index);
                return true;
            }
            return false;
        }
        // In entry mode, an entry whose value differs from the map's is left in place and false is
        // returned.
        if (contains(o)) {
            map.remove(((java.util.Map.Entry) o).getKey());
            return true;
        }
        return false;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            int index = -1;
            boolean canRemove;

            @Override
            public boolean hasNext() {
                return index + 1 < collections.map.size();
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                index++;
                canRemove = true;
                RequestMap map = collections.map;
                if (mode == 1) {
                    return map.keyAt(index);
                }
                // at is fixed so setValue writes back to the map slot the entry came from, as well
                // as to the entry's own copy.
                final int at = index;
                return new AbstractMap.SimpleEntry(map.keyAt(at), map.valueAt(at)) {
                    @Override
                    public Object setValue(Object value) {
                        super.setValue(value);
                        return collections.map.setValueAt(at, value);
                    }
                };
            }

            @Override
            public void remove() {
                if (!canRemove) {
                    throw new IllegalStateException();
                }
                // Stepping index back keeps the next call on the element that moved into the
                // removed slot; for example, after removing index 2, next reads index 2 again.
                // canRemove blocks a second remove before next.
                collections.map.removeAt(index);
                index--;
                canRemove = false;
            }
        };
    }
}
