package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Collects throwables until it is terminated; after that, further adds are refused.
 */
public final class AtomicThrowableHolder extends AtomicReference<Throwable> {

    private static final long serialVersionUID = 3949248817947090603L;

    /**
     * Add a new Throwable to this holder in a lock-free and thread-safe fashion.
     *
     * @param throwable the throwable to add, not null
     * @return true if the add succeeded, false if the holder was already terminated
     */
    public boolean addThrowable(Throwable throwable) {
        // The sentinel marks the terminated state, and once set it is never replaced.
        TerminalSentinel sentinel = TerminalState.TERMINATED;

        while (true) {
            Throwable current = get();
            if (current == sentinel) {
                return false;
            }
            Throwable next;
            if (current == null) {
                next = throwable;
            } else {
                // A second or later throwable is combined with the one already held, so none is
                // lost.
                next = new CompositeThrowable(current, throwable);
            }

            // This retries the same swap while the value is unchanged. Once another thread changes
            // it, the outer loop rebuilds next from the new value.
            do {
                if (compareAndSet(current, next)) {
                    return true;
                }
            } while (get() == current);
        }
    }

    /**
     * Atomically terminate this holder and return the contained Throwable,
     * if any.
     *
     * @return the last Throwable or null in case of successful termination
     */
    public Throwable terminate() {
        TerminalSentinel sentinel = TerminalState.TERMINATED;
        Throwable current = get();
        // If the holder is already terminated, the sentinel itself is returned, not null.
        if (current != sentinel) {
            current = getAndSet(sentinel);
        }
        return current;
    }

    public boolean isTerminated() {
        return get() == TerminalState.TERMINATED;
    }
}
