package unnamed;

import java.util.List;
import java.util.RandomAccess;

/**
 * Interface for random-access lists that provide a method to create a mutable copy of the list.
 *
 * @param <T> The type of elements in the list.
 */
public interface RandomAccessMutableList<T> extends List<T>, RandomAccess {

    /**
     * Creates a mutable copy of this list with the specified capacity.
     *
     * @param capacity The initial capacity of the mutable copy.
     * @return A new RandomAccessMutableList instance containing a copy of the elements in this list.
     */
    RandomAccessMutableList<T> mutableCopyWithCapacity(int capacity);
}
