/*
 * Collection view over the values of the RequestMap held by a MapCollections. size and contains go
 * straight to the map, and the iterator walks it by index, so removals through it change the map.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A live view of an array map's values; removing through it removes the entry from the map.
 */
public final class MapValuesCollection extends AbstractCollection {
    public final MapCollections collections;

    public MapValuesCollection(MapCollections collections) {
        this.collections = collections;
    }

    @Override
    public int size() {
        return collections.map.size();
    }

    @Override
    public boolean contains(Object o) {
        return collections.map.containsValue(o);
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
                // hasNext checks against the live map size, so next past the end throws
                // NoSuchElementException.
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                index++;
                canRemove = true;
                return collections.map.valueAt(index);
            }

            @Override
            public void remove() {
                if (!canRemove) {
                    throw new IllegalStateException();
                }
                // Index moves back one so the next call returns the value now in the removed slot;
                // canRemove forbids a second remove before next.
                collections.map.removeAt(index);
                index--;
                canRemove = false;
            }
        };
    }
}
