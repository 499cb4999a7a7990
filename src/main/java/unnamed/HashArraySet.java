/*
 * Set kept in two parallel arrays: hash codes sorted ascending, with each element at the same
 * index as its hash. Lookups binary-search the hash and then scan the run of equal hashes calling
 * equals. A miss returns the complement of the insertion slot, which add uses directly. Capacity
 * grows from 4 to 8 and then by half again. It shrinks when a large array falls below a third
 * full. Spare arrays of length 4 and 8 are pooled in static chains shared by all instances under
 * the class lock, and allocArrays and recycleArrays move arrays between the pools and instances.
 * Iteration goes through a lazily made MapCollections key-set view.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class HashArraySet implements Collection, Set {
    /**
     * Head of the chain of spare 4-slot value arrays. Slot 0 links to the next spare, and slot 1
     * holds its paired hash array.
     */
    public static Object[] cachedSmallArrays = null;
    public static int cachedSmallCount = 0;
    /**
     * The same chain scheme for 8-slot arrays. Each count stays at 10 or below.
     */
    public static Object[] cachedLargeArrays = null;
    public static int cachedLargeCount = 0;

    public static final int[] EMPTY_HASHES = new int[0];

    public static final Object[] EMPTY_VALUES = new Object[0];
    public MapCollections collectionView;
    /**
     * Sorted ascending, with equal hashes adjacent. Only the first size slots are meaningful, and
     * null elements are stored with hash 0.
     */
    public int[] hashes;
    public Object[] values;
    public int size;

    /**
     * A capacity of 0 shares the static empty arrays and allocates nothing.
     */
    public HashArraySet(int capacity) {
        if (capacity == 0) {
            this.hashes = EMPTY_HASHES;
            this.values = EMPTY_VALUES;
        } else {
            allocArrays(capacity);
        }
        this.size = 0;
    }

    // Keeps up to ten spare hash/value array pairs of sizes 4 and 8 for reuse
    public static void recycleArrays(int[] array, Object[] values, int size) {
        // Only arrays of length 4 or 8 are pooled. Any other length, or a full chain, is simply
        // left unreferenced.
        if (array.length == 8) {
            synchronized (HashArraySet.class) {
                if (cachedLargeCount < 10) {
                    values[0] = cachedLargeArrays;
                    values[1] = array;
                    // Only slots 2 to size-1 are cleared. Slots from size upward must already be
                    // null, which removeAt keeps true by nulling each vacated slot.
                    for (int i = size - 1; i >= 2; i--) {
                        values[i] = null;
                    }
                    cachedLargeArrays = values;
                    cachedLargeCount++;
                }
            }
        } else if (array.length == 4) {
            synchronized (HashArraySet.class) {
                if (cachedSmallCount < 10) {
                    values[0] = cachedSmallArrays;
                    values[1] = array;
                    for (int i = size - 1; i >= 2; i--) {
                        values[i] = null;
                    }
                    cachedSmallArrays = values;
                    cachedSmallCount++;
                }
            }
        }
    }

    /**
     * Pops a pooled pair when size is 4 or 8 and one is available. Otherwise it allocates new
     * arrays. The caller must copy any old contents afterwards.
     */
    public final void allocArrays(int size) {
        Object[] array;
        if (size == 8) {
            synchronized (HashArraySet.class) {
                if (cachedLargeArrays != null) {
                    array = cachedLargeArrays;
                    this.values = array;
                    cachedLargeArrays = (Object[]) array[0];
                    this.hashes = (int[]) array[1];
                    // Clearing the two link slots means the reused value array holds no stale
                    // references.
                    array[1] = null;
                    array[0] = null;
                    cachedLargeCount--;
                    return;
                }
            }
        } else if (size == 4) {
            synchronized (HashArraySet.class) {
                if (cachedSmallArrays != null) {
                    array = cachedSmallArrays;
                    this.values = array;
                    cachedSmallArrays = (Object[]) array[0];
                    this.hashes = (int[]) array[1];
                    array[1] = null;
                    array[0] = null;
                    cachedSmallCount--;
                    return;
                }
            }
        }
        this.hashes = new int[size];
        this.values = new Object[size];
    }

    public final int indexOfNull() {
        int size = this.size;
        if (size == 0) {
            return -1;
        }
        // The code treats a negative result as the complement of the insertion point and returns
        // it unchanged, so add can decode it.
        int index = ContextUtils.binarySearch(size, 0, this.hashes);
        if (index < 0) {
            return index;
        }
        if (this.values[index] == null) {
            return index;
        }
        // Several elements can share hash 0. The scan checks forward and then backward through
        // that run for a stored null.
        int end = index + 1;
        while (end < size && this.hashes[end] == 0) {
            if (this.values[end] == null) {
                return end;
            }
            end++;
        }
        while (true) {
            index--;
            if (index < 0 || this.hashes[index] != 0) {
                break;
            } else if (this.values[index] == null) {
                return index;
            }
        }
        // Example: for hashes [0,0,7] with no null stored, the forward scan stops at end 2 and the
        // result is ~2 = -3. add then inserts at 2, after the equal-hash run.
        return ~end;
    }

    /**
     * Same scheme as indexOfNull, but it compares with value.equals. The value must be non-null,
     * and indexOf routes nulls elsewhere.
     */
    public final int indexOfValue(int hash, Object value) {
        int size = this.size;
        if (size == 0) {
            return -1;
        }
        int index = ContextUtils.binarySearch(size, hash, this.hashes);
        if (index < 0) {
            return index;
        }
        if (value.equals(this.values[index])) {
            return index;
        }
        int end = index + 1;
        while (end < size && this.hashes[end] == hash) {
            if (value.equals(this.values[end])) {
                return end;
            }
            end++;
        }
        while (true) {
            index--;
            if (index < 0 || this.hashes[index] != hash) {
                break;
            } else if (value.equals(this.values[index])) {
                return index;
            }
        }
        return ~end;
    }

    @Override
    public final void clear() {
        // Returns the arrays to the pool only when elements exist. An empty set already holds the
        // shared empty arrays.
        if (this.size != 0) {
            recycleArrays(this.hashes, this.values, this.size);
            this.hashes = EMPTY_HASHES;
            this.values = EMPTY_VALUES;
            this.size = 0;
        }
    }

    @Override
    public final boolean contains(Object key) {
        return indexOf(key) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        for (Object value : collection) {
            if (!contains(value)) {
                return false;
            }
        }
        return true;
    }

    public final int indexOf(Object key) {
        // A null key is searched by hash 0, matching the hash that add stores for it.
        return key == null ? indexOfNull() : indexOfValue(key.hashCode(), key);
    }

    @Override
    public final boolean isEmpty() {
        return this.size <= 0;
    }

    @Override
    public final boolean add(Object value) {
        int index;
        int hash;
        if (value == null) {
            index = indexOfNull();
            hash = 0;
        } else {
            hash = value.hashCode();
            index = indexOfValue(hash, value);
        }
        if (index >= 0) {
            return false;
        }
        // Decodes the insertion slot from the negative search result.
        int index2 = ~index;
        // Growth rule: below 4 elements the new capacity is 4, from 4 to 7 it is 8, and otherwise
        // it is size plus half. For example, 8 becomes 12 and 12 becomes 18.
        if (this.size >= this.hashes.length) {
            int i = 4;
            if (this.size >= 8) {
                i = (this.size >> 1) + this.size;
            } else if (this.size >= 4) {
                i = 8;
            }
            int[] ohashes = this.hashes;
            Object[] ovalues = this.values;
            allocArrays(i);
            if (this.hashes.length > 0) {
                System.arraycopy(ohashes, 0, this.hashes, 0, ohashes.length);
                System.arraycopy(ovalues, 0, this.values, 0, ovalues.length);
            }
            // The old arrays are recycled only after copying, because recycling overwrites slots 0
            // and 1 of the old value array.
            recycleArrays(ohashes, ovalues, this.size);
        }
        if (index2 < this.size) {
            // Shifts the tail right by one to open the insertion slot while keeping the hashes
            // sorted.
            System.arraycopy(this.hashes, index2, this.hashes, index2 + 1, this.size - index2);
            System.arraycopy(this.values, index2, this.values, index2 + 1, this.size - index2);
        }
        this.hashes[index2] = hash;
        this.values[index2] = value;
        this.size++;
        return true;
    }

    @Override
    public final boolean addAll(Collection array) {
        // Pre-grows to the combined size once, so the adds below do not resize repeatedly.
        // Duplicates just make add return false.
        int size = this.size + array.size();
        boolean updated = false;
        if (this.hashes.length < size) {
            int[] ohashes = this.hashes;
            Object[] ovalues = this.values;
            allocArrays(size);
            if (this.size > 0) {
                System.arraycopy(ohashes, 0, this.hashes, 0, this.size);
                System.arraycopy(ovalues, 0, this.values, 0, this.size);
            }
            recycleArrays(ohashes, ovalues, this.size);
        }
        for (Object value : array) {
            updated |= add(value);
        }
        return updated;
    }

    @Override
    public final boolean remove(Object object) {
        int index = indexOf(object);
        if (index >= 0) {
            removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        boolean removed = false;
        for (Object value : collection) {
            removed |= remove(value);
        }
        return removed;
    }

    public final void removeAt(int index) {
        Object old = this.values[index];
        // Removing the last element returns the arrays to the pool and falls back to the shared
        // empty arrays.
        if (this.size <= 1) {
            recycleArrays(this.hashes, this.values, this.size);
            this.hashes = EMPTY_HASHES;
            this.values = EMPTY_VALUES;
            this.size = 0;
        } else {
            // Shifts in place when capacity is 8 or less, or when the set is still at least a
            // third full. The vacated last slot is nulled.
            if (this.hashes.length <= 8 || this.size >= this.hashes.length / 3) {
                this.size--;
                if (index < this.size) {
                    System.arraycopy(this.hashes, index + 1, this.hashes, index, this.size - index);
                    System.arraycopy(this.values, index + 1, this.values, index, this.size - index);
                }
                this.values[this.size] = null;
            } else {
                // Example: capacity 30 with size 9 falls below a third (9 < 10). The new capacity
                // is 9 + 4 = 13, and 8 elements are copied around the removed index.
                int n = 8;
                if (this.size > 8) {
                    n = this.size + (this.size >> 1);
                }
                int[] ohashes = this.hashes;
                Object[] ovalues = this.values;
                allocArrays(n);
                this.size--;
                if (index > 0) {
                    System.arraycopy(ohashes, 0, this.hashes, 0, index);
                    System.arraycopy(ovalues, 0, this.values, 0, index);
                }
                if (index < this.size) {
                    System.arraycopy(ohashes, index + 1, this.hashes, index, this.size - index);
                    System.arraycopy(ovalues, index + 1, this.values, index, this.size - index);
                }
            }
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        boolean removed = false;
        // Walking from the end means each removal shifts only indices that have already been
        // visited.
        for (int i = this.size - 1; i >= 0; i--) {
            if (!collection.contains(this.values[i])) {
                removeAt(i);
                removed = true;
            }
        }
        return removed;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object[] toArray() {
        Object[] result = new Object[this.size];
        System.arraycopy(this.values, 0, result, 0, this.size);
        return result;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        if (array.length < this.size) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), this.size);
        }
        System.arraycopy(this.values, 0, array, 0, this.size);
        if (array.length > this.size) {
            array[this.size] = null;
        }
        return array;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Follows the Set contract: same size and every element contained. An exception from the
        // other set's contains counts as not equal.
        if (object instanceof Set) {
            Set<?> set = (Set) object;
            if (size() != set.size()) {
                return false;
            }
            int i = 0;
            while (i < this.size) {
                try {
                    if (!set.contains(this.values[i])) {
                        return false;
                    }
                    i++;
                } catch (ClassCastException | NullPointerException unused) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The sum of stored hashes, with null counting as 0, matches the Set hashCode rule.
        // Overflow wraps.
        int[] hashes = this.hashes;
        int size = this.size;
        int result = 0;
        for (int i = 0; i < size; i++) {
            result += hashes[i];
        }
        return result;
    }

    @Override
    public final String toString() {
        if (isEmpty()) {
            return "{}";
        }
        StringBuilder buffer = new StringBuilder(this.size * 14);
        buffer.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            Object value = this.values[i];
            // Self-containment prints a marker instead of recursing into this toString forever.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Set)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    @Override
    public final Iterator iterator() {
        // The view and its key set are created once and reused by later iterator calls.
        if (this.collectionView == null) {
            this.collectionView = new MapCollections(this, 1);
        }
        MapCollections view = this.collectionView;
        if (view.keySet == null) {
            view.keySet = new KeySetView(view, 1);
        }
        return view.keySet.iterator();
    }
}
