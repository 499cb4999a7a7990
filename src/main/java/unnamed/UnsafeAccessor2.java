/*
 * Abstract accessor that reads and writes object fields by long offset, with shared primary and
 * fallback implementations.
 */
package unnamed;

import java.util.List;

public abstract class UnsafeAccessor2 {
    public static final UnsafeImpl primaryImpl = new UnsafeImpl();
    public static final FallbackImpl secondaryImpl = new FallbackImpl();
    public abstract void putField(Object target, Object source, long offset);

    public abstract void clearField(Object target, long offset);

    public abstract List readList(Object target, long offset);
}
