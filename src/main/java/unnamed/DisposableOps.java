package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Helpers for a disposable held in an AtomicReference: a DISPOSED marker replaces it once it
 * is disposed, so a late set disposes the newcomer right away.
 */
public final class DisposableOps {
    public static final Disposable DISPOSED = new Disposable() {
        @Override
        public void dispose() {
        }

        @Override
        public boolean isDisposed() {
            return true;
        }
    };

    public static boolean isDisposed(Disposable d) {
        return d == DISPOSED;
    }

    public static boolean dispose(AtomicReference field) {
        Object current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    ((Disposable) current).dispose();
                }
                return true;
            }
        }
        return false;
    }

    /** Sets d once; if the field is already set (or disposed) it disposes d instead. */
    public static boolean setOnce(AtomicReference field, Disposable d) {
        Checks.checkNotNull(d, "d is null");
        if (!field.compareAndSet(null, d)) {
            d.dispose();
            return false;
        }
        return true;
    }
}
