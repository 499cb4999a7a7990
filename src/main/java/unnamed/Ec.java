/*
 * Wrapper that forwards each of the four interface calls and close unchanged to a single delegate.
 * Its toString adds the wrapper's class name around the delegate's own text.
 */
package unnamed;

public final class Ec implements Ii0 {
    public final Ii0 a;

    public Ec(Ii0 delegate) {
        // Rejected at construction so that every later forwarded call has a target.
        if (delegate == null) {
            throw new IllegalArgumentException("delegate == null");
        }
        this.a = delegate;
    }

    @Override public final Ys0 a() {
        return this.a.a();
    }
    @Override public final void close() {
        a.close();
    }
    @Override public final void flush() {
        a.flush();
    }
    @Override public final void p(Ha source, long byteCount) {
        a.p(source, byteCount);
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "(" + a.toString() + ")";
    }
}
