/*
 * Walks a MapCollections by position and returns itself as the Map.Entry for the current position,
 * so key, value, setValue and remove all act on the slot at index, using getEntry(index, 0) for
 * keys and getEntry(index, 1) for values. next must be called before any entry method, and after
 * remove the entry methods throw until next is called again. Because the same object is returned
 * each time, an entry kept from an earlier step reflects the current position, not the one it was
 * returned at.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class EntryIterator implements Iterator, Map.Entry {
    public final MapCollections container;
    /**
     * True only between a next call and the following remove.
     */
    public boolean hasCurrent;
    public int index;
    public int last;

    public EntryIterator(MapCollections mapCollections) {
        this.container = mapCollections;
        this.hasCurrent = false;
        // last is the highest index still to visit; it is fixed from the size at construction and
        // lowered only by remove.
        this.last = mapCollections.getSize() - 1;
        this.index = -1;
    }

    public final boolean equals(Object obj) {
        if (this.hasCurrent) {
            if (!(obj instanceof Map.Entry)) {
                return false;
            }
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            MapCollections mapCollections = this.container;
            Object storedKey = mapCollections.getEntry(this.index, 0);
            if (key == storedKey || (key != null && key.equals(storedKey))) {
                Object value = entry.getValue();
                Object storedValue = mapCollections.getEntry(this.index, 1);
                return value == storedValue || (value != null && value.equals(storedValue));
            }
            return false;
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    public final Object getKey() {
        if (this.hasCurrent) {
            return this.container.getEntry(this.index, 0);
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    public final Object getValue() {
        if (this.hasCurrent) {
            return this.container.getEntry(this.index, 1);
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    public final boolean hasNext() {
        return this.index < this.last;
    }

    public final int hashCode() {
        int i = 0;
        if (this.hasCurrent) {
            MapCollections mapCollections = this.container;
            Object key = mapCollections.getEntry(this.index, 0);
            Object value = mapCollections.getEntry(this.index, 1);
            int hashCode = key == null ? 0 : key.hashCode();
            if (value != null) {
                i = value.hashCode();
            }
            // Returns the key hash XOR the value hash, with null counting as 0, which matches the
            // Map.Entry hashCode rule.
            return hashCode ^ i;
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    public final Object next() {
        if (hasNext()) {
            this.index++;
            this.hasCurrent = true;
            return this;
        }
        throw new NoSuchElementException();
    }

    public final void remove() {
        if (this.hasCurrent) {
            this.container.removeAt(this.index);
            // Stepping index and last back by one keeps iteration aligned after removal shifts
            // later entries down: with 3 entries, removing at index 0 gives index -1 and last 1,
            // so the next call to next returns index 0, the former second entry.
            this.index--;
            this.last--;
            this.hasCurrent = false;
            return;
        }
        throw new IllegalStateException();
    }

    public final Object setValue(Object obj) {
        if (this.hasCurrent) {
            return this.container.setValueAt(this.index, obj);
        }
        throw new IllegalStateException("This container does not support retaining Map.Entry objects");
    }

    /**
     * Throws IllegalStateException when there is no current entry, because it reads through getKey
     * and getValue.
     */
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
