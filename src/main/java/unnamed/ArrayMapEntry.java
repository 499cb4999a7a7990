/*
 * A Map.Entry that views one slot of an ArrayMap's flat table, with the key at index and the value
 * at index + 1. Reads and writes go straight to that table, so the entry shows later changes to
 * the slot.
 */
package unnamed;

import java.util.Map;

public final class ArrayMapEntry implements Map.Entry {

    /**
     * Table position of the key. The value is read from and written to the next position.
     */
    public final int index;
    public final ArrayMap array;

    public ArrayMapEntry(ArrayMap array, int idx) {
        this.array = array;
        this.index = idx;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isEntry = obj instanceof ArrayMapEntry;
        if (!isEntry) {
            return false;
        }
        ArrayMapEntry entry = (ArrayMapEntry) obj;
        // Only other ArrayMapEntry objects can be equal. A null key or value here throws
        // NullPointerException instead of returning false.
        if (getKey().equals(entry.getKey()) && getValue().equals(entry.getValue())) {
            return true;
        }
        return false;
    }

    @Override
    public final Object getKey() {
        ArrayMap am = array;
        return am.table[index];
    }


    @Override
    public final Object getValue() {
        ArrayMap am = array;
        return am.table[index + 1];
    }

    @Override
    public final int hashCode() {
        Object key = getKey();
        // Hashes the key alone, so two entries with the same key share a hash code even when their
        // values differ.
        return key.hashCode();
    }

    @Override
    public final Object setValue(Object value) {
        // Null values are rejected before the table is touched, so the slot is left unchanged.
        if (value == null) {
            throw new NullPointerException("Key or value must not be null.");
        }
        Object oldValue = getValue();
        ArrayMap am = array;
        am.table[index + 1] = value;
        return oldValue;
    }
}
