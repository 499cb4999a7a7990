/*
 * Thread factory that uses its own AtomicLong value as a counter for thread names. Each thread is
 * called prefix-N, where N comes from incrementAndGet and starts at 1, so a prefix of "Rx" gives
 * "Rx-1", then "Rx-2". Every thread is a daemon with the configured priority.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class RxThreadFactory extends AtomicLong implements ThreadFactory {
    private static final long serialVersionUID = -7789753024099756196L;
    final boolean nonBlocking;
    final String prefix;
    final int priority;

    public RxThreadFactory(String prefix) {
        // 5 is Thread.NORM_PRIORITY.
        this(prefix, 5, false);
    }

    public RxThreadFactory(String prefix, int priority) {
        this(prefix, priority, false);
    }

    public RxThreadFactory(String prefix, int priority, boolean nonBlocking) {
        this.prefix = prefix;
        this.priority = priority;
        this.nonBlocking = nonBlocking;
    }

    @Override // java.util.concurrent.ThreadFactory
    public Thread newThread(Runnable runnable) {
        String name = this.prefix + '-' + incrementAndGet();
        // nonBlocking picks FastRxThread instead of a plain Thread; the name and the Runnable are
        // the same either way.
        Thread thread = this.nonBlocking ? new FastRxThread(name, runnable) : new Thread(runnable, name);
        // setPriority throws IllegalArgumentException for a priority outside 1 to 10.
        thread.setPriority(this.priority);
        // Daemon threads do not keep the JVM running once all other threads have ended.
        thread.setDaemon(true);
        return thread;
    }

    @Override
    public String toString() {
        return "RxThreadFactory[" + this.prefix + "]";
    }
}
