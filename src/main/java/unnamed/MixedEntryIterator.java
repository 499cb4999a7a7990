/*
 * Iterates a SortedArrayMap's entries in two stages: first the list entries by index, then the
 * overflow map's entries through an iterator created on first use. index holds the last list
 * position returned and starts at -1. canRemove allows exactly one remove after each next.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MixedEntryIterator implements Iterator {
    public boolean canRemove;
    public Iterator entryIterator;
    public int index;
    public final SortedArrayMap map;

    public MixedEntryIterator(SortedArrayMap sortedArrayMap) {
        this.map = sortedArrayMap;
        this.index = -1;
    }

    /**
     * The overflow iterator is created only when it is first needed and then reused, so its
     * position carries across calls.
     */
    public final Iterator getEntryIterator() {
        if (this.entryIterator == null) {
            this.entryIterator = this.map.overflowMap.entrySet().iterator();
        }
        return this.entryIterator;
    }

    public final boolean hasNext() {
        int size = this.index + 1;
        SortedArrayMap sortedArrayMap = this.map;
        if (size >= sortedArrayMap.listEntries.size()) {
            return sortedArrayMap.overflowMap.isEmpty() ? false : getEntryIterator().hasNext();
        } else {
            return true;
        }
    }

    public final Object next() {
        this.canRemove = true;
        int i = this.index + 1;
        this.index = i;
        SortedArrayMap sortedArrayMap = this.map;
        // Once index passes the list size it keeps growing, and every later entry comes from the
        // overflow iterator.
        return i < sortedArrayMap.listEntries.size() ? (Map.Entry) sortedArrayMap.listEntries.get(this.index) : (Map.Entry) getEntryIterator().next();
    }

    public final void remove() {
        if (this.canRemove) {
            this.canRemove = false;
            SortedArrayMap sortedArrayMap = this.map;
            int i = SortedArrayMap.EMPTY_INDEX;
            sortedArrayMap.checkMutable();
            if (this.index < this.map.listEntries.size()) {
                sortedArrayMap = this.map;
                int i2 = this.index;
                // Stepping index back before removeAt makes the next call return the entry that
                // shifted into this slot. For example, removing at 2 sets index to 1, so next()
                // reads the new entry at 2.
                this.index = i2 - 1;
                sortedArrayMap.removeAt(i2);
                return;
            }
            getEntryIterator().remove();
            return;
        }
        throw new IllegalStateException("remove() was called before next()");
    }
}
