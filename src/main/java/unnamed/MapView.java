/*
 * Set view over a MapCollections backing object whose kind is fixed by type, with every method
 * switching on it. The view keeps no data of its own: each call goes to the backing object or to
 * the Map its c() returns. The entry flavor supports queries, addAll, iteration, hashCode and
 * equals, and throws UnsupportedOperationException for add, remove, removeAll, retainAll and both
 * toArray forms. The key flavor supports removal, bulk queries and toArray, and rejects add and
 * addAll.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

// Type 0 is a view of the entries, any other type a view of the keys.
public final class MapView implements
        Set {
    public final int type;
    public final MapCollections backing;

    public MapView(MapCollections backing, int type) {
        this.type = type;
        this.backing = backing;
    }

    /**
     * Both flavors clear in the same way.
     */
    public void clear() {
        switch (type) {
            case 0:
                this.backing.a();
                return;
            default:
                this.backing.a();
                return;
        }
    }

    /**
     * A negative index from e means no match, so the backing object is left alone and false is
     * returned.
     */
    public boolean remove(Object object) {
        switch (type) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                MapCollections mapCollections = this.backing;
                int index = mapCollections.e(object);
                if (index >= 0) {
                    mapCollections.h(index);
                    return true;
                }
                return false;
        }
    }

    public boolean isEmpty() {
        switch (type) {
            case 0:
                return this.backing.d() == 0;
            default:
                return this.backing.d() == 0;
        }
    }

    /**
     * Removes each element as a key from the Map that c() returns. It returns true only if the
     * map's size changed, so keys that are absent or repeated have no effect.
     */
    public boolean removeAll(Collection collection) {
        switch (type) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                Map map = this.backing.c();
                int size = map.size();
                Iterator iterator = collection.iterator();
                while (iterator.hasNext()) {
                    map.remove(iterator.next());
                }
                return size != map.size();
        }
    }

    /**
     * An empty collection gives true for both flavors. The entry flavor checks each element
     * through this.contains.
     */
    public boolean containsAll(Collection collection) {
        switch (type) {
            case 0:
                for (Object element : collection) {
                    if (this.contains(element)) continue;
                    return false;
                }
                return true;
            default:
                Map map = this.backing.c();
                Iterator iterator = collection.iterator();
                while (iterator.hasNext()) {
                    if (map.containsKey(iterator.next())) continue;
                    return false;
                }
                return true;
        }
    }

    /**
     * The entry flavor casts first, so a non-entry argument fails with ClassCastException instead
     * of UnsupportedOperationException.
     */
    public boolean add(Object object) {
        switch (type) {
            case 0:
                Map.Entry entry = (Map.Entry) object;
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Anything that is not a Map.Entry is never contained. Values are compared null-safe, so a
     * stored null matches only an entry whose value is null.
     */
    public boolean contains(Object object) {
        switch (type) {
            case 0:
                boolean isEntry = object instanceof Map.Entry;
                boolean found = false;
                if (isEntry) {
                    Map.Entry entry = (Map.Entry) object;
                    Object key = entry.getKey();
                    MapCollections mapCollections = this.backing;
                    int index = mapCollections.e(key);
                    if (index >= 0) {
                        Object stored = mapCollections.b(index, 1);
                        Object value = entry.getValue();
                        if (stored == value || stored != null && stored.equals(value)) {
                            found = true;
                        }
                        return found;
                    }
                }
                return false;
            default:
                MapCollections mapCollections = this.backing;
                if (mapCollections.e(object) < 0) {
                    return false;
                }
                return true;
        }
    }

    /**
     * Each element must be a Map.Entry or a ClassCastException stops the loop part-way. The result
     * is true only if d() differs after the loop.
     */
    public boolean addAll(Collection collection) {
        switch (type) {
            case 0:
                MapCollections mapCollections = this.backing;
                int size = mapCollections.d();
                Iterator iterator = collection.iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    mapCollections.g(entry.getKey(), entry.getValue());
                }
                if (size != mapCollections.d()) {
                    return true;
                }
                return false;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public boolean retainAll(Collection collection) {
        switch (type) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                Map map = this.backing.c();
                return MapCollections.k(map, collection);
        }
    }

    public Iterator iterator() {
        switch (type) {
            case 0:
                return new EntryIterator(this.backing);
            default:
                return new DelegateIterator(this.backing, 0);
        }
    }

    public int size() {
        switch (type) {
            case 0:
                return this.backing.d();
            default:
                return this.backing.d();
        }
    }

    public Object[] toArray(Object[] array) {
        switch (type) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                return this.backing.l(array, 0);
        }
    }

    /**
     * Builds a new array of length d(), filled with b(i, 0) for i from 0 up.
     */
    public Object[] toArray() {
        switch (type) {
            case 0:
                throw new UnsupportedOperationException();
            default: {
                MapCollections mapCollections = this.backing;
                int size = mapCollections.d();
                Object[] array = new Object[size];
                for (int i = 0; i < size; ++i) {
                    array[i] = mapCollections.b(i, 0);
                }
                return array;
            }
        }
    }

    /**
     * Sums the key hash XOR the value hash for each entry, with null hashing to 0, which is
     * Map.Entry's hashCode rule. A single entry with key hash 3 and value hash 5 gives 3 ^ 5 = 6.
     * The sum does not depend on order.
     */
    public int hashCode() {
        switch (type) {
            case 0: {
                int keyHash;
                int valueHash;
                MapCollections mapCollections = this.backing;
                int result = 0;
                for (int index = mapCollections.d() - 1; index >= 0; --index) {
                    Object key = mapCollections.b(index, 0);
                    Object value = mapCollections.b(index, 1);
                    keyHash = key == null ? 0 : key.hashCode();
                    valueHash = value == null ? 0 : value.hashCode();
                    result += (keyHash ^ valueHash);
                }
                return result;
            }
            // The key flavor sums key hashes only, as Set's hashCode rule requires.
            default: {
                MapCollections mapCollections = this.backing;
                int index = mapCollections.d() - 1;
                int result = 0;
                while (index >= 0) {
                    Object key = mapCollections.b(index, 0);
                    int keyHash = key == null ? 0 : key.hashCode();
                    result += keyHash;
                    --index;
                }
                return result;
            }
        }
    }

    public boolean equals(Object object) {
        switch (type) {
            case 0:
                return MapCollections.j(this, object);
            default:
                return MapCollections.j(this, object);
        }
    }
}
