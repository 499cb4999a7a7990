/*
 * Wraps a ReadOnlyList as a java.util.List of strings that refuses changes. Reads, raw access and
 * size go straight to the backing list, add throws, and the AbstractList mutators left
 * unoverridden throw UnsupportedOperationException by default.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList implements ReadOnlyList, RandomAccess {

    public final ReadOnlyList backing;

    public UnmodifiableStringList(ReadOnlyList readOnlyList) {
        this.backing = readOnlyList;
    }

    @Override // unnamed.ReadOnlyList
    public final void add(ByteChunk byteChunk) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.ReadOnlyList
    public final Object get(int i) {
        // Casts to String, so a backing element of another type throws ClassCastException here.
        return (String) this.backing.get(i);
    }

    @Override // unnamed.ReadOnlyList
    public final Object getRaw(int i) {
        return this.backing.getRaw(i);
    }

    @Override // unnamed.ReadOnlyList
    public final List getUnderlyingElements() {
        return this.backing.getUnderlyingElements();
    }

    @Override // unnamed.ReadOnlyList
    public final ReadOnlyList getUnmodifiableView() {
        // The view is already unmodifiable, so it returns itself instead of wrapping again.
        return this;
    }

    @Override // java.lang.Iterable, java.util.AbstractList, java.util.Collection, java.util.List
    public final Iterator iterator() {
        return new UnmodifiableStringIterator(this);
    }

    @Override // java.util.AbstractList, java.util.List
    public final ListIterator listIterator(int i) {
        return new UnmodifiableStringListIterator(this, i);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.backing.size();
    }
}
