/*
 * Map entry belonging to a SortedArrayMap and ordered by key alone, so entries can be sorted by
 * key. equals and hashCode follow the Map.Entry rules, comparing both key and value and hashing as
 * key hash XOR value hash, while compareTo ignores values; two entries can compare as 0 yet be
 * unequal. setValue asks the owning map's checkMutable before it writes.
 */
package unnamed;

import java.util.Map;

public final class ComparableEntry implements Map.Entry, Comparable {
    public final Comparable key;
    public final SortedArrayMap owner;
    public Object value;

    public ComparableEntry(SortedArrayMap sortedArrayMap, Comparable comparable, Object obj) {
        this.owner = sortedArrayMap;
        this.key = comparable;
        this.value = obj;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        Comparable comparable = ((ComparableEntry) obj).key;
        // Throws ClassCastException when obj is not a ComparableEntry, and NullPointerException
        // when this key is null.
        return this.key.compareTo(comparable);
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        boolean z = false;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        Object obj2 = this.key;
        if (obj2 == null ? key == null : obj2.equals(key)) {
            Object obj3 = this.value;
            Object value = entry.getValue();
            if (obj3 == null ? value == null : obj3.equals(value)) {
                z = true;
            }
        }
        return z;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        Comparable comparable = this.key;
        int i = 0;
        int hashCode = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        if (obj != null) {
            i = obj.hashCode();
        }
        // Example: a key hash of 5 and a value hash of 3 give 6; a null key with a null value
        // gives 0.
        return hashCode ^ i;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        int i = SortedArrayMap.EMPTY_INDEX;
        // The check runs before the write, so if it throws, the old value stays in place.
        this.owner.checkMutable();
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
