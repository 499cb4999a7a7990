/*
 * A map kept as two parallel arrays: hashes holds one hash per entry, and keyValues holds that
 * entry's key at slot 2i and its value at slot 2i+1. indexOf and indexOfNull binary-search hashes,
 * so entries are expected to be ordered by hash; then they scan the run of equal hashes around the
 * hit to find the exact key. equals, hashCode and toString read the first size entries through the
 * same layout. equals also works against any java.util.Map.
 */
package unnamed;

import java.util.Map;

public final class ArrayMap3 {

    /**
     * Entry i's hash pairs with keyValues[2i]. Only indexes below size are read.
     */
    public int[] hashes;
    /**
     * Interleaved storage: key at even index, value at the following odd index, so entry i spans
     * slots 2i and 2i+1.
     */
    public Object[] keyValues;
    /**
     * Number of live entries. Every loop stops here rather than at the array lengths.
     */
    public int size;

    /**
     * Returns the entry index of key, or a negative number when it is absent. A miss from the
     * binary search is passed through unchanged. A miss inside a run of equal hashes returns ~end,
     * where end is one past the run. Example: with hashes [3,5,5,7] and an absent key of hash 5,
     * end stops at 3 and the result is ~3 = -4.
     */
    public final int indexOf(int hash, Object key) {
        Checks.checkNotNullParameter(key, "key");
        int size = this.size;
        // An empty map answers -1 without reading either array.
        if (size == 0) {
            return -1;
        }
        int index = ContextUtils.binarySearch(size, hash, this.hashes);
        if (index < 0) {
            return index;
        }
        // The search can land on any member of a run of equal hashes, not necessarily the first.
        // So the hit is checked first, then the run is scanned forward and backward.
        if (Checks.areEqual(key, this.keyValues[index << 1])) {
            return index;
        }
        int end;
        // The forward scan leaves end one past the last equal hash, and the final return uses it.
        for (end = index + 1; end < size && this.hashes[end] == hash; end++) {
            if (Checks.areEqual(key, this.keyValues[end << 1])) {
                return end;
            }
        }
        for (int i = index - 1; i >= 0 && this.hashes[i] == hash; i--) {
            if (Checks.areEqual(key, this.keyValues[i << 1])) {
                return i;
            }
        }
        // not found: encode the insertion point
        return ~end;
    }

    /**
     * Same lookup as indexOf, with a null key filed under hash 0. Non-null keys whose hash is 0
     * sit in the same run and are skipped by the null test.
     */
    public final int indexOfNull() {
        int size = this.size;
        if (size == 0) {
            return -1;
        }
        int index = ContextUtils.binarySearch(size, 0, this.hashes);
        if (index < 0) {
            return index;
        }
        if (this.keyValues[index << 1] == null) {
            return index;
        }
        int end;
        for (end = index + 1; end < size && this.hashes[end] == 0; end++) {
            if (this.keyValues[end << 1] == null) {
                return end;
            }
        }
        for (int i = index - 1; i >= 0 && this.hashes[i] == 0; i--) {
            if (this.keyValues[i << 1] == null) {
                return i;
            }
        }
        // not found: encode the insertion point
        return ~end;
    }

    /**
     * Sizes must match, then every entry must match. A null value counts as equal only when the
     * other map also contains the key, which separates "mapped to null" from "absent". A
     * NullPointerException or ClassCastException from the other map's lookups turns into false.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        try {
            if (other instanceof ArrayMap3) {
                ArrayMap3 otherMap = (ArrayMap3) other;
                int size = this.size;
                if (size != otherMap.size) {
                    return false;
                }
                for (int i = 0; i < size; i++) {
                    Object[] keyValues = this.keyValues;
                    int keyIndex = i << 1;
                    Object key = keyValues[keyIndex];
                    Object ourValue = keyValues[keyIndex + 1];
                    // The other map is searched with key.hashCode(), so its stored hashes must be
                    // the keys' hashCode values, with null keys under 0.
                    int index = key == null ? otherMap.indexOfNull() : otherMap.indexOf(key.hashCode(), key);
                    Object otherValue;
                    if (index >= 0) {
                        otherValue = otherMap.keyValues[(index << 1) + 1];
                    } else {
                        otherValue = null;
                    }
                    if (ourValue == null) {
                        // For a null value, the other side must both return null and actually
                        // contain the key.
                        if (otherValue != null
                                || (key == null ? otherMap.indexOfNull() : otherMap.indexOf(key.hashCode(), key)) < 0) {
                            return false;
                        }
                    } else if (!Checks.areEqual(ourValue, otherValue)) {
                        return false;
                    }
                }
                return true;
            }
            if (other instanceof Map) {
                if (this.size != ((Map) other).size()) {
                    return false;
                }
                int size = this.size;
                for (int i = 0; i < size; i++) {
                    Object[] keyValues = this.keyValues;
                    int keyIndex = i << 1;
                    Object key = keyValues[keyIndex];
                    Object ourValue = keyValues[keyIndex + 1];
                    // Here Map.get and containsKey do the lookup, so any Map implementation can be
                    // compared.
                    Object otherValue = ((Map) other).get(key);
                    if (ourValue == null) {
                        if (otherValue != null || !((Map) other).containsKey(key)) {
                            return false;
                        }
                    } else if (!Checks.areEqual(ourValue, otherValue)) {
                        return false;
                    }
                }
                return true;
            }
        } catch (NullPointerException | ClassCastException e) {
        }
        // Reached for objects that are not maps, and after a swallowed exception.
        return false;
    }

    /**
     * Sum over entries of the value's hash XOR the stored key hash, with null values counting 0.
     * Addition makes the result independent of entry order. Example: one entry with stored hash 3
     * and value hash 5 gives 3 ^ 5 = 6.
     */
    @Override
    public final int hashCode() {
        int[] hashes = this.hashes;
        Object[] keyValues = this.keyValues;
        int size = this.size;
        // valueIndex starts at 1 and steps by 2, so it always points at the value slot of entry
        // index.
        int valueIndex = 1;
        int index = 0;
        int result = 0;
        while (index < size) {
            Object value = keyValues[valueIndex];
            int hash = hashes[index];
            result += (value != null ? value.hashCode() : 0) ^ hash;
            index++;
            valueIndex += 2;
        }
        return result;
    }

    @Override
    public final String toString() {
        if (this.size <= 0) {
            return "{}";
        }
        // 28 characters per entry is only an initial capacity; the builder grows if the text is
        // longer.
        StringBuilder buffer = new StringBuilder(this.size * 28);
        buffer.append('{');
        int size = this.size;
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            Object key = this.keyValues[i << 1];
            // A key or value that is this map itself is printed as "(this Map)", because appending
            // it would call toString again and recurse without end.
            if (key != this) {
                buffer.append(key);
            } else {
                buffer.append("(this Map)");
            }
            buffer.append('=');
            Object value = this.keyValues[(i << 1) + 1];
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        Checks.checkNotNullExpression(buffer.toString(), "buffer.toString()");
        return buffer.toString();
    }
}
