package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

//a custom mapping of objects.
//Keeps up to a fixed number of entries in a list sorted by the natural ordering of their keys;
//any further entries are kept in a separate TreeMap overflow.
public final class SortedArrayMap extends AbstractMap {

    public static final int EMPTY_INDEX = 0;

    public final int arrayCapacity;//capacity of the initial part of this mapping, which remains fixed in size

    public List listEntries;//holds the chunk of items in the initial part of this mapping.
    //Entries addressed by index

    public Map overflowMap;//a separate mapping that accommodates entries after / greater than those in the initial block.

    public Map descendingOverflow;

    public boolean immutable;

    public volatile EntrySetView entrySetCache;

    //creates a sorted map with the given backing array size
    public SortedArrayMap(int capacity) {
        arrayCapacity = capacity;

        listEntries = Collections.emptyList();
        overflowMap = descendingOverflow = Collections.emptyMap();

    }

    //returns a value for the specified key, that indicates both the existence of this key and its position/place in the item list.
    //If the key is absent, it returns -(insertion point + 1)
    //If this key is larger than the last item here, it returns -(length + 1)
    public final int binarySearch(Comparable key) {
        int size = listEntries.size();
        int end = size - 1;

        //check the last entry first, as keys are often added in ascending order
        if(end >= 0) {
            int c = key.compareTo(((ComparableEntry) listEntries.get(end)).key);

            // Any key above the last array entry belongs past the array; returning -(size + 1)
            // lets putInternal see insertion point == size and, when the array is full, send the
            // key straight to the overflow.
            if(c > 0) return -(size + 1);

            if(c == 0) return end;
        }

        int start = 0;

        while(start <= end) {
            // start and end never exceed the list size, so the sum cannot overflow.
            int mark = (start + end) / 2;
            int c = key.compareTo(((ComparableEntry) listEntries.get(mark)).key);

            if(c < 0) end = mark - 1;

            else if(c > 0) start = mark + 1;
            //key comparison indicates a match
            else return mark;
        }

        // start is the insertion point; for example, key 5 in [2, 4, 7] ends with start 2 and
        // returns -3.
        return -(start + 1);
    }

    public final void checkMutable() {
        if(immutable) throw new UnsupportedOperationException();
    }

    //obtains the entry at the specified index in the list
    public final Entry getEntryAt(final int index) {
        return (Entry) listEntries.get(index);
    }

    //relinquishes all the members of this map, leaving it empty
    @Override
    public final void clear() {
        checkMutable();

        //listEntries is permitted to be Collections.EMPTY_LIST
        if(!listEntries.isEmpty())
            listEntries.clear();

        //overflowMap is permitted to be Collections.EMPTY_MAP
        if(!overflowMap.isEmpty())
            overflowMap.clear();
    }

    //checks for an entry with the specified key in this map
    @Override
    public final boolean containsKey(final Object key) {
        final Comparable comparable = (Comparable) key;

        return binarySearch(comparable) >= 0 || overflowMap.containsKey(comparable);

    }

    public final Iterable overflowEntries() {
        return overflowMap.isEmpty() ? (Iterable) Logger.EMPTY_ITERABLE : ((Iterable) overflowMap.entrySet());

    }

    //ensures an operable map is set as the backing overflow
    public final SortedMap ensureOverflowMap() {
        checkMutable();

        Map map = overflowMap;

        // Only the shared empty map is swapped out; a TreeMap that has become empty is kept, so
        // descendingOverflow stays a view of the current overflow.
        if( map.isEmpty() && !(map instanceof TreeMap) ) {
            TreeMap treeMap = new TreeMap();
            overflowMap = treeMap;
            descendingOverflow = treeMap.descendingMap();

        }


        return (SortedMap) overflowMap;

    }

    @Override
    public final Set entrySet() {
        EntrySetView entrySetView = entrySetCache;

        if(entrySetView == null) {
            // Racing threads may each build a view; any of them is equivalent, so the last write
            // is kept.
            entrySetCache = entrySetView = new EntrySetView(this);

        }

        return entrySetView;

    }

    // Object
    @Override
    public final boolean equals(Object object) {
        if(this == object) return true;

        // Other map types fall back to the AbstractMap comparison of entry sets.
        if(!(object instanceof SortedArrayMap)) return super.equals(object);

        final SortedArrayMap thatMap = (SortedArrayMap) object;

        int totalSize = size();

        if(totalSize != thatMap.size()) return false;

        int thisArrayCount = listEntries.size();

        // Equal totals with different array counts means the two maps split their entries
        // differently, so only a full entry-set comparison works.
        if(thisArrayCount != thatMap.listEntries.size())
            //compare these slow-wise; without making any assumptions about the particular placement within these entries
            return entrySet().equals(thatMap.entrySet());


        for(int current = 0; current < thisArrayCount; ++current)
            //and this is because we expect the items to be in the same place as the ones in this map
            if(!getEntryAt(current).equals(thatMap.getEntryAt(current))) return false;



        //the entry <-> value pairs for both maps so far appear identical
        if(thisArrayCount != totalSize)
            return overflowMap.equals(thatMap.overflowMap);


        //all entries are in the array part and have been matched
        return true;
    }

    //adds the specified k / v to this sorted map. The given entries will be ordered by default when comparing keys
    public final Object putInternal(final Comparable key, final Object v) {
        checkMutable();

        int index = binarySearch(key);

        //key is already present in the mapping
        if(index >= 0)
            //replace the value of the existing entry
            return getEntryAt(index).setValue(v);

        checkMutable();

        // Until the first insert the list is the shared immutable empty list; it must be replaced
        // before add, or the add would throw.
        if(listEntries.isEmpty() && !(listEntries instanceof ArrayList))
            //the backing list is still the shared empty list; allocate it now
            listEntries = new ArrayList(arrayCapacity);

        index = -(index + 1);

        int capacity = arrayCapacity;

        // Insertion point at or beyond the capacity means the key is larger than every array
        // entry, so it goes to the overflow and the array is left unchanged.
        if(index >= capacity)
            return ensureOverflowMap().put(key, v);

        //array part is full: move its last entry to the overflow
        if(listEntries.size() == capacity) {
            // The evicted last entry is the largest key in the array, so moving it keeps every
            // array key below every overflow key, which get and containsKey rely on.
            final ComparableEntry fixedLastEntry = (ComparableEntry) listEntries.remove(capacity - 1);

            ensureOverflowMap().put(fixedLastEntry.key, fixedLastEntry.value);

        }

        listEntries.add(index, new ComparableEntry(this, key, v));

        return null;

    }

    //relinquishes an item at the specified index in the initial block.
    //The first entry of the overflow, if any, is moved to the end of the initial block.
    public final Object removeAt(int index) {
        checkMutable();

        Object oldValue = ((ComparableEntry) listEntries.remove(index)).value;

        if(!overflowMap.isEmpty()) {
            // The overflow is a TreeMap here, so its first entry holds the smallest overflow key;
            // appending it at the end of the array keeps the array sorted and full.
            final Iterator iterator = ensureOverflowMap().entrySet().iterator();
            final Map.Entry mapEntry = (Map.Entry) iterator.next();

            listEntries.add( new ComparableEntry(this, (Comparable) mapEntry.getKey(), mapEntry.getValue()) );
            iterator.remove();

        }

        return oldValue;
    }

    @Override
    public final Object get(Object key) {
        final Comparable comparable = (Comparable) key;

        int index = binarySearch(comparable);

        return index >= 0 ? ((ComparableEntry) listEntries.get(index)).value : overflowMap.get(comparable);
    }

    @Override
    public final int hashCode() {
        int code = 0;

        int length = listEntries.size();

        for(int i = 0; i < length; ++i)
            //similar to AbstractMap#hashCode
            code += getEntryAt(i).hashCode();

        final int nextLength = overflowMap.size();

        // The sum of entry hash codes matches AbstractMap#hashCode, so equal maps hash alike
        // however their entries are split.
        return nextLength > 0 ? code + overflowMap.hashCode() : code;

    }

    @Override
    public final Object put(Object key, Object value) {
        // Keys must be non-null and Comparable; a non-Comparable key fails on the cast below with
        // ClassCastException.
        ParamUtils.checkNotNullCast(key);
        return putInternal( (Comparable) key, value );
    }

    //remove the entry specified by this key from this map
    @Override
    public final Object remove(Object key) {
        checkMutable();

        Comparable comparable = (Comparable) key;

        int index = binarySearch(comparable);

        // A miss in the array still falls back to the overflow, which holds keys larger than the
        // array's last key.
        return index >= 0 ? removeAt(index) : overflowMap.isEmpty() ? null : overflowMap.remove(comparable);

    }

    @Override
    public final int size() {
        return listEntries.size() + overflowMap.size();
    }

}
