/*
 * Map from long keys to objects, held in two parallel arrays sorted by key and searched by binary
 * search. Delete marks a slot with the shared DELETED sentinel and sets mGarbage instead of
 * shifting entries. gc later compacts the arrays, and size, keyAt and valueAt run it first so
 * their indexes count only live entries. put reuses a deleted slot at the insertion point when it
 * can; otherwise it shifts later entries right, growing both arrays when they are full.
 */
package unnamed;

public final class LongObjectMap implements Cloneable {
    /**
     * The sentinel is compared by identity, so no stored value can be mistaken for it.
     */
    public static final Object DELETED;
    /**
     * True while at least one slot below size may hold DELETED.
     */
    public boolean mGarbage;
    public long[] keys;
    public int size;
    public Object[] values;

    static {
        DELETED = new Object();
    }

    public LongObjectMap() {
        this(10);
    }

    public LongObjectMap(int initialCapacity) {
        this.mGarbage = false;
        if (initialCapacity == 0) {
            this.keys = ActivityUtils2.EMPTY_KEYS;
            this.values = ActivityUtils2.EMPTY_VALUES;
        } else {
            // round the byte size up to the next (2^n - 12) bucket
            int targetCap = initialCapacity * 8;
            // For initialCapacity 10: targetCap is 80, the first bucket at or above it is 2^7-12 =
            // 116, and 116/8 gives 14 slots.
            for (int i = 4; i < 32; i++) {
                if (targetCap <= ((1 << i) - 12)) {
                    targetCap = (1 << i) - 12;
                    break;
                }
            }
            int capacity = targetCap / 8;
            this.keys = new long[capacity];
            this.values = new Object[capacity];
        }
    }

    /**
     * Only values are nulled so they can be garbage collected; keys stay, because size bounds
     * every search.
     */
    public final void clear() {
        int n = this.size;
        Object[] values = this.values;
        for (int i = 0; i < n; i++) {
            values[i] = null;
        }
        this.size = 0;
        this.mGarbage = false;
    }

    @Override
    public final LongObjectMap clone() {
        try {
            LongObjectMap clone = (LongObjectMap) super.clone();
            clone.keys = this.keys.clone();
            clone.values = this.values.clone();
            return clone;
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
    }

    /**
     * Moves live entries down over deleted ones, keeping their order. For example, values [A,
     * DELETED, B] with size 3 become [A, B, null] with size 2.
     */
    public final void gc() {
        int n = this.size;
        int o = 0;
        long[] keys = this.keys;
        Object[] values = this.values;
        int i = 0;
        while (i < n) {
            Object val = values[i];
            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }
                o++;
            }
            i++;
        }
        this.mGarbage = false;
        this.size = o;
    }

    /**
     * The first argument is the default, returned when the key is absent or its slot is marked
     * deleted.
     */
    public final Object get(Long valueIfKeyNotFound, long key) {
        int i = ActivityUtils2.binarySearch(this.keys, this.size, key);
        if (i < 0 || this.values[i] == DELETED) {
            return valueIfKeyNotFound;
        }
        return this.values[i];
    }

    public final long keyAt(int index) {
        if (this.mGarbage) {
            gc();
        }
        return this.keys[index];
    }

    public final void put(long key, Object value) {
        int i = ActivityUtils2.binarySearch(this.keys, this.size, key);
        if (i >= 0) {
            this.values[i] = value;
        } else {
            // i ^ -1 equals ~i, which turns the negative search result into the insertion point;
            // for example, -3 becomes 2.
            i = i ^ -1;
            // A deleted slot at the insertion point lies between the right neighbours, so it can
            // be overwritten directly without shifting.
            if (i >= this.size || this.values[i] != DELETED) {
                // Compacting a full array may free room. The insertion point is searched again
                // because gc moves indexes.
                if (this.mGarbage && this.size >= this.keys.length) {
                    gc();
                    i = ActivityUtils2.binarySearch(this.keys, this.size, key) ^ -1;
                }
                if (this.size >= this.keys.length) {
                    // Growth example: a full map of 14 gives targetCap 120; 116 is too small, so
                    // the bucket is 2^8-12 = 244 and the new length is 30.
                    int targetCap = (this.size + 1) * 8;
                    for (int minCap = 4; minCap < 32; minCap++) {
                        if (targetCap <= ((1 << minCap) - 12)) {
                            targetCap = (1 << minCap) - 12;
                            break;
                        }
                    }
                    int o = targetCap / 8;
                    long[] nkeys = new long[o];
                    Object[] nvalues = new Object[o];
                    System.arraycopy(this.keys, 0, nkeys, 0, this.keys.length);
                    System.arraycopy(this.values, 0, nvalues, 0, this.values.length);
                    this.keys = nkeys;
                    this.values = nvalues;
                }
                // Shifts the tail from i one step right in both arrays to open slot i.
                int n = this.size - i;
                if (n != 0) {
                    System.arraycopy(this.keys, i, this.keys, i + 1, n);
                    System.arraycopy(this.values, i, this.values, i + 1, this.size - i);
                }
                this.keys[i] = key;
                this.values[i] = value;
                this.size++;
                return;
            }
            this.keys[i] = key;
            this.values[i] = value;
        }
    }

    public final void delete(long key) {
        int i = ActivityUtils2.binarySearch(this.keys, this.size, key);
        // An absent or already deleted key leaves the map and mGarbage unchanged.
        if (i >= 0 && this.values[i] != DELETED) {
            this.values[i] = DELETED;
            this.mGarbage = true;
        }
    }

    public final int size() {
        if (this.mGarbage) {
            gc();
        }
        return this.size;
    }

    public final Object valueAt(int index) {
        if (this.mGarbage) {
            gc();
        }
        return this.values[index];
    }

    @Override
    public final String toString() {
        // size() runs gc first, so the loop below reads this.size and indexes only over live
        // entries.
        if (size() <= 0) {
            return "{}";
        }
        // Starts the buffer at about 28 characters per entry.
        StringBuilder buffer = new StringBuilder(this.size * 28);
        buffer.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            buffer.append(keyAt(i));
            buffer.append('=');
            Object value = valueAt(i);
            // A map stored inside itself prints as "(this Map)" rather than recursing into its own
            // toString.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
