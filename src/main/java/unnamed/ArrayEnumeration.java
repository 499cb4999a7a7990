/*
 * Walks the elements array of an EncodedValue in order, handing out one item per nextElement call.
 */
package unnamed;

import java.util.Enumeration;
import java.util.NoSuchElementException;

public final class ArrayEnumeration
        implements Enumeration {
    public int index;
    public final EncodedValue array;

    public ArrayEnumeration(EncodedValue array) {
        this.array = array;
        this.index = 0;
    }

    public boolean hasMoreElements() {
        return this.index < this.array.elements.length;
    }

    public Object nextElement() {
        if (this.index < this.array.elements.length) {
            // The post-increment returns the current slot and advances, so three elements yield
            // indexes 0, 1 and 2, and the next call throws.
            int current = this.index++;
            return this.array.elements[current];
        } else {
            throw new NoSuchElementException();
        }
    }
}
