/*
 * A thin subclass that passes the given ThreadFactory straight to ScheduledExecutorScheduler and
 * adds no behaviour of its own.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadPool extends ScheduledExecutorScheduler {
    public NamedThreadPool(ThreadFactory factory) {
        super(factory);
    }
}
