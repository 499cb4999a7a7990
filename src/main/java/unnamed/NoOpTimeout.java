/*
 * A Timeout that ignores every timeout and deadline request and returns itself, so calls can still
 * be chained.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class NoOpTimeout extends Timeout {
    @Override
    public final Timeout timeout(long timeout) {
        return this;
    }

    @Override
    public final void clearDeadline() {
    }

    @Override
    public final Timeout deadline(long deadlineNanoTime, TimeUnit unit) {
        return this;
    }
}
