/*
 * Gives a read-only List on top of AbstractListBase. Every positional mutator throws, and queries
 * are built from iteration. equals and hashCode follow the java.util.List contract element by
 * element. indexOf walks forward with iterator(), while lastIndexOf walks backward from a
 * ListIteratorImpl placed at size(). Iterators and subList views are separate helper objects built
 * around this list.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class EnumListBase extends AbstractListBase implements List {

    protected EnumListBase() {
    }

    public static final EnumCompanion Companion = new EnumCompanion();

    @Override
    public void add(int i, Object e) {
        // add, addAll, remove and set by index all throw UnsupportedOperationException, so
        // instances cannot be changed through these methods.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }


    @Override
    public boolean equals(Object other) {
        // Identity short-circuits the element walk.
        if (other == this) {
            return true;
        }

        // Any List implementation can be equal, mutable or not, as the List contract requires;
        // sets and other collections never are.
        if (!(other instanceof List)) {
            return false;
        }

        Collection otherCollection = (Collection) other;


        // The sizes are compared first, which also ensures otherIt has an element for every call
        // to thisIt.next() in the loop.
        if (this.size() == otherCollection.size()) {
            Iterator otherIt = otherCollection.iterator();

            Iterator thisIt;


            for (thisIt = this.iterator(); thisIt.hasNext(); ) {
                // Elements are compared pairwise in order through ObjectUtils.safeEquals, and the
                // first mismatch ends the walk.
                if (!ObjectUtils.safeEquals(thisIt.next(), otherIt.next())) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        Iterator elements = this.iterator();

        int ret;
        // This is the standard List hash. It starts at 1 and folds in each element as 31 * ret +
        // hash, with null counting as 0 and int overflow wrapping. Example: an empty list gives 1,
        // and a single element with hash 5 gives 31 * 1 + 5 = 36.
        for (ret = 1; elements.hasNext(); ) {
            Object e = elements.next();
            ret = 31 * ret + (e != null ? e.hashCode() : 0);
        }

        return ret;
    }

    @Override
    public int indexOf(Object o) {
        int index = 0;


        // index advances in step with the iterator, so it always holds the position of the element
        // just returned; with no match the result is -1.
        for (Iterator iterator = this.iterator(); iterator.hasNext(); ++index) {
            if (ObjectUtils.safeEquals(iterator.next(), o)) {
                return index;
            }
        }

        return -1;
    }

    @Override
    public Iterator iterator() {
        return new IteratorImpl(this, 0);
    }

    @Override
    public int lastIndexOf(Object o) {
        // Starts past the last element so the first previous() returns index size - 1; an empty
        // list skips the loop and returns -1.
        ListIterator iterator = listIterator(this.size());

        while (iterator.hasPrevious()) {
            if (ObjectUtils.safeEquals(iterator.previous(), o)) {
                // Under the ListIterator contract, nextIndex() after previous() is the index of
                // the element just returned. For example, a match on the last of three elements
                // yields 2.
                return iterator.nextIndex();
            }
        }

        return -1;
    }

    @Override
    public ListIterator listIterator() {
        return new ListIteratorImpl(this, 0);
    }

    @Override
    public ListIterator listIterator(int index) {
        return new ListIteratorImpl(this, index);
    }

    @Override
    public Object remove(int i) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object set(int i, Object e) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }


    @Override
    public List subList(int fromIndex, int toIndex) {
        return (List) (new SubList(this, fromIndex, toIndex));
    }
}
