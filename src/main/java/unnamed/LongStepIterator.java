/*
 * Iterates boxed Long values from first to last in steps of step, going down for a negative step.
 * An empty range reports no elements, and next then throws NoSuchElementException.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LongStepIterator implements Iterator {
    public final long step;
    public final long finalElement;
    public boolean hasNextElement;
    public long nextValue;

    public LongStepIterator(long first, long last, long step) {
        this.step = step;
        this.finalElement = last;
        this.hasNextElement = step > 0 ? first <= last : first >= last;
        this.nextValue = !this.hasNextElement ? last : first;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.hasNextElement;
    }

    @Override // java.util.Iterator
    public final Object next() {
        long value = this.nextValue;
        // Iteration ends only when a value equals finalElement exactly, so last must be first plus
        // a whole number of steps: 1 to 7 in steps of 3 gives 1, 4, 7.
        if (value != this.finalElement) {
            this.nextValue = this.step + value;
        } else if (this.hasNextElement) {
            this.hasNextElement = false;
        } else {
            throw new NoSuchElementException();
        }
        return Long.valueOf(value);
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
