/*
 * Adds the java.util.Map view methods on top of RequestMap storage. The entry, key and value views
 * all hang off one MapCollections helper. That helper is created on first use of any view and then
 * shared. Each view is also built once and cached in the helper, so repeated calls return the same
 * object.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A {@link Map} on top of {@link RequestMap} whose entry, key and value views
 * are created lazily on first access.
 */
public class ArrayMap2 extends RequestMap implements Map {
    /**
     * Null until the first view is requested, then shared by entrySet, keySet and values.
     */
    public MapCollections mCollections;

    @Override
    public final Set entrySet() {
        if (this.mCollections == null) {
            this.mCollections = new MapCollections(this, 0);
        }
        MapCollections collections = this.mCollections;
        if (collections.entrySet == null) {
            // The kind flag passed here is 0, while keySet passes 1 for the same set class.
            collections.entrySet = new MapCollectionSet(collections, 0);
        }
        return collections.entrySet;
    }

    @Override
    public final Set keySet() {
        if (this.mCollections == null) {
            this.mCollections = new MapCollections(this, 0);
        }
        MapCollections collections = this.mCollections;
        if (collections.keySet == null) {
            collections.keySet = new MapCollectionSet(collections, 1);
        }
        return collections.keySet;
    }

    @Override
    public final void putAll(Map map) {
        // Reserves room once before the inserts. The sum is an upper bound: with 3 entries here
        // and 5 incoming that share 2 keys, 8 is reserved but only 6 remain.
        ensureCapacity(map.size() + size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        if (this.mCollections == null) {
            this.mCollections = new MapCollections(this, 0);
        }
        MapCollections collections = this.mCollections;
        if (collections.values == null) {
            collections.values = new MapValuesCollection(collections);
        }
        return collections.values;
    }

    public ArrayMap2() {
    }

    public ArrayMap2(int capacity) {
        super(capacity);
    }

    public ArrayMap2(RequestMap array) {
        super(array);
    }
}
