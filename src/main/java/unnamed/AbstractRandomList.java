/*
 * Adds RandomAccess and ListMarker to BaseList without any members of its own.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomList<E> extends BaseList<E> implements RandomAccess, ListMarker {
}
