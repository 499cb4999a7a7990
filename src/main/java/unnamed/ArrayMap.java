/*
 * Implements Map over a single Object array in which the key at even index i pairs with the value
 * at i+1, and lookups scan linearly from the front using equals. Every put, putAll and remove that
 * adds or drops a pair swaps in a new array of exact length, so size is table.length / 2 and
 * insertion order is preserved. keySet, values and entrySet return unmodifiable collections built
 * at call time. A null table and a zero-length table both count as empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A map kept as one flat array of alternating keys and values. Null keys and values are rejected.
 */
public final class ArrayMap <K extends Object, V extends Object> implements Map<K, V> {
    /**
     * clear and removal of the last pair set this to null. Its length stays even.
     */
    public Object[] table;

    /**
     * Returns the even index of the key slot, or -1. Stepping by 2 skips value slots, so a value
     * equal to the searched key is never reported. A null key returns -1, since put and putAll
     * reject null keys.
     */
    public final int indexOfKey(Object key) {
        if (isEmpty()||key==null) return -1;
        for (int a = 0;a<table.length;a+=2) {
            if (key.equals(table[a])) return a;
        }
        return -1;
    }

    @Override
    public final void clear() {
        table=null;
    }

    @Override
    public final boolean containsKey(Object key) {
        return indexOfKey(key)>=0;
    }

    @Override
    public final boolean containsValue(Object value) {
        // Starts at index 1 and steps by 2, so only value slots are compared.
        boolean contains=false;
        if (!isEmpty()&&value!=null) {
            for (int a=1;a<table.length;a+=2) {
                if (value.equals(table[a])) {
                    contains=true;
                    break;
                }
            }
        }
        return contains;
    }

    @Override
    public final Set<Entry<K, V>> entrySet() {
        if (isEmpty()) return Collections.emptySet();
        Set<Entry<K, V>> entrySet=new LinkedHashSet<>();
        for (int t=0;t<table.length;t+=2) {
            entrySet.add(new ArrayMapEntry(this, t));
        }
        return Collections.unmodifiableSet(entrySet);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final V get(Object key) {
        int index = indexOfKey(key);
        // index+1 is the value slot paired with the key found at index.
        return index<0 ? null : (V) table[index+1];
    }

    @Override
    public final boolean isEmpty() {
        return table==null||table.length==0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Set<K> keySet() {
        if (isEmpty()) return Collections.emptySet();
        Set<K> keySet=new LinkedHashSet<>();
        for (int a=0;a<table.length;a+=2) {
            keySet.add((K) table[a]);
        }
        return Collections.unmodifiableSet(keySet);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final V put(K key, V value) {
        // Both checks run before any change, so a rejected pair leaves the table untouched.
        if (key==null||value==null) throw new NullPointerException("Key or value must not be null.");
        if (table==null) {
            table=new Object[]{key, value};
            return null;
        }
        int index = indexOfKey(key);
        // A new key grows the array by exactly one pair and appends it. For example, a table of
        // length 4 becomes length 6, with the key at 4 and the value at 5.
        if (index<0) {
            Object[] tableCopy = new Object[table.length+2];
            System.arraycopy(table, 0, tableCopy, 0, table.length);
            tableCopy[tableCopy.length-2]=key;
            tableCopy[tableCopy.length-1]=value;
            table=tableCopy;
            return null;
        }
        // An existing key keeps its slot, so its place in iteration order does not change.
        V replaced=(V)table[index+1];
        table[index+1]=value;
        return replaced;
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> m) {
        int oldEndIndex,newEndIndex;
        Object[] resizedTable;
        if (table==null||table.length==0) {
            // The shift doubles the entry count: 3 entries need 6 slots.
            table=new Object[m.size()<<1];
            int a=0;
            for (Entry<? extends K, ? extends V> e : m.entrySet()) {
                if (e.getKey()==null||e.getValue()==null)
                    throw new NullPointerException("Key or value must not be null.");
                table[a++]=e.getKey();
                table[a++]=e.getValue();
            }
        } else {
            oldEndIndex=table.length;
            // Sizes the array for the case where every incoming key is new, then trims it
            // afterwards.
            resizedTable = new Object[oldEndIndex + (m.size()<<1)];
            System.arraycopy(table, 0, resizedTable, 0, oldEndIndex);
            newEndIndex=table.length;
            for (Entry<? extends K, ? extends V> e : m.entrySet()) {
                if (e.getKey()==null||e.getValue()==null)
                    throw new NullPointerException("Key or value must not be null.");
                // Looks the key up in the old table. Those indexes stay valid in resizedTable
                // because the old pairs were copied to the same positions.
                int index=indexOfKey(e.getKey());
                if (index>=0) {
                    resizedTable[index+1]=e.getValue();
                } else {
                    resizedTable[newEndIndex++]=e.getKey();
                    resizedTable[newEndIndex++]=e.getValue();
                }
            }
            // Each replaced key leaves one pair unused at the end. For example, old length 4 plus
            // 2 incoming entries gives 8 slots; if one key already existed, newEndIndex stops at 6
            // and the array is cut to 6.
            if (newEndIndex<resizedTable.length) {
                Object[] compactTable=new Object[newEndIndex];
                System.arraycopy(resizedTable, 0, compactTable, 0, compactTable.length);
                resizedTable=compactTable;
            }
            table=resizedTable;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final V remove(Object key) {
        int index = indexOfKey(key);
        if (index<0) return null;
        Object removed = table[index+1];
        // Removing the only pair nulls the table rather than keeping an empty array.
        if (table.length==2) {
            table=null;
        } else {
            Object[] tableCopy = new Object[table.length-2];
            // Copies the pairs before index, then the pairs after the removed one shifted left by
            // 2, so order is kept.
            System.arraycopy(table, 0, tableCopy, 0, index);
            System.arraycopy(table, index+2, tableCopy, index, table.length-index-2);
            table=tableCopy;
        }
        return (V) removed;
    }

    @Override
    public final int size() {
        return table==null ? 0 : table.length>>1;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Collection<V> values() {
        // The empty case returns an empty Set, which is still a Collection.
        if (isEmpty()) return Collections.emptySet();
        List<V> valuesList = new ArrayList<>(table.length>>1);
        for (int a=1;a<table.length;a+=2) {
            valuesList.add((V) table[a]);
        }
        return Collections.unmodifiableList(valuesList);
    }
}
