/*
 * Yields ints from start to end inclusive, adding step each time, and boxes each one in next. A
 * positive step counts up; a zero or negative step counts down.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntRangeIterator implements Iterator {

    public boolean hasRemaining;

    public final int step;

    public int nextValue;

    public final int end;

    public IntRangeIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        boolean nonEmpty = true;
        // The range is empty when start already lies past end in the step's direction, as with
        // start 5, end 1, step 1; nextValue is then set to end.
        if (this.step <= 0 ? start < end : start > end)
            nonEmpty = false;
        this.hasRemaining = nonEmpty;
        this.nextValue = !this.hasRemaining ? end : start;
    }


    /**
     * Iteration stops only when the value returned equals end: start 1, end 7, step 3 yields 1, 4
     * and 7, and one more call throws NoSuchElementException.
     */
    public final int nextInt() {
        int value = this.nextValue;
        if (value == this.end) {
            if (!this.hasRemaining) {
                throw new NoSuchElementException();
            }
            this.hasRemaining = false;
        } else {
            this.nextValue += this.step;
        }
        return value;
    }


    @Override
    public final boolean hasNext() {
        return this.hasRemaining;
    }


    @Override
    public final Object next() {
        return Integer.valueOf(nextInt());
    }


    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
