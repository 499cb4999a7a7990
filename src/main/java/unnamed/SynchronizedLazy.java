/*
 * A volatile _value gives a lock-free fast path; isInitialized and toString read it without
 * forcing computation, and serialization writes an ImmediateLazy holding the computed value
 * instead.
 */
package unnamed;

import java.io.Serializable;

/**
 * Lazy whose initializer runs at most once, under a lock; kotlin.UNINITIALIZED_VALUE.INSTANCE marks not yet computed.
 */
public final class SynchronizedLazy implements Lazy, Serializable {
    private volatile Object _value;
    private Function0 initializer;
    private final Object lock;

    public SynchronizedLazy(final Function0 initializer, Object o) {
        Logger.o(initializer, "initializer");
        this.initializer = initializer;
        this._value = kotlin.UNINITIALIZED_VALUE.INSTANCE;
        // A null lock falls back to this instance.
        if (o == null) {
            o = this;
        }
        this.lock = o;
    }

    public SynchronizedLazy(final Function0 function0, final Object o, final int value, final Marker marker) {
        // Bit 2 of value discards o: value 2 or 3 locks on this, while value 0 or 1 locks on o.
        this(function0, (value & 2) != 0x0 ? null : o);
    }

    private final Object writeReplace() {
        return new ImmediateLazy(this.getValue());
    }

    @Override
    public Object getValue() {
        final Object value = _value;
        if (value != kotlin.UNINITIALIZED_VALUE.INSTANCE) {
            return value;
        }
        final Object lock = this.lock;
        synchronized (lock) {
            // Re-read under the lock, so a thread that lost the race returns the first result
            // instead of invoking the initializer again.
            final Object current = this._value;
            Object invoke;
            if (current != kotlin.UNINITIALIZED_VALUE.INSTANCE) {
                invoke = current;
            } else {
                final Function0 initializer = this.initializer;
                Logger.k(initializer);
                // If invoke throws, _value stays uninitialized and the initializer is kept, so a
                // later call tries again.
                invoke = initializer.invoke();
                this._value = invoke;
                // Dropping the initializer releases whatever it captured.
                this.initializer = null;
            }
            return invoke;
        }
    }

    public boolean isInitialized() {
        return this._value != kotlin.UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public String toString() {
        return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
