/*
 * Holds a failure cause with a handled flag kept as a volatile int, so that HANDLED_UPDATER can
 * read and change the flag atomically across threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class CompletedExceptionally
{
    public static final AtomicIntegerFieldUpdater HANDLED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally.class, "_handled");

    public final Throwable cause;

    private volatile int _handled;

    public CompletedExceptionally(boolean handled, Throwable cause)
    {
        this.cause = cause;
        // The flag is stored as 1 for true and 0 for false, the int form the field updater works
        // on.
        this._handled = handled ? 1 : 0;
    }

    @Override
    public final String toString()
    {
        return this.getClass().getSimpleName() + "[" + this.cause + "]";
    }
}
