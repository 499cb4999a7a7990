/*
 * Tracks pending timeouts in one static singly linked list ordered by firing time, with head as an
 * empty sentinel node. enter() works out an absolute firing time, inserts the node and, on first
 * use, starts a daemon worker thread. takeNext() gives that worker the earliest expired node or
 * waits until one can expire. A caller brackets an operation with enter() and then
 * removeFromQueue() or throwIfReached(). Every list change holds the AsyncTimeout.class lock.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class AsyncTimeout extends Timeout {
    public static final long IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60);
    /**
     * The same sixty seconds in nanoseconds (60,000,000,000), for comparing against
     * System.nanoTime() differences.
     */
    public static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);
    public static AsyncTimeout head;
    public boolean inQueue;
    public AsyncTimeout next;
    /**
     * Absolute System.nanoTime() value at which this node should fire; it is meaningful only while
     * inQueue is true.
     */
    public long timeoutAt;

    /**
     * Empty hook that subclasses override to react when the timeout fires.
     */
    public void timedOut() {
    }

    // Must be called while holding the AsyncTimeout.class lock. Returns head when the queue
    // stayed empty for the whole idle period, null when woken up early.
    public static AsyncTimeout takeNext() throws InterruptedException {
        AsyncTimeout node = head.next;
        if (node == null) {
            long startNanos = System.nanoTime();
            AsyncTimeout.class.wait(IDLE_TIMEOUT_MILLIS);
            // Returning head signals that a full idle period passed with nothing queued. An early
            // wake-up returns null, meaning check again.
            return (head.next != null || System.nanoTime() - startNanos < IDLE_TIMEOUT_NANOS) ? null : head;
        }
        long waitNanos = node.timeoutAt - System.nanoTime();
        if (waitNanos > 0) {
            // Splits the wait for Object.wait(long, int): for example, 2,500,000 ns becomes 2 ms
            // plus 500,000 ns.
            long waitMillis = waitNanos / 1000000;
            AsyncTimeout.class.wait(waitMillis, (int) (waitNanos - (waitMillis * 1000000)));
            return null;
        }
        // The first node has expired, so it is unlinked here; a later removeFromQueue() on it will
        // not find it and returns true.
        head.next = node.next;
        node.next = null;
        return node;
    }

    public final void enter() {
        if (this.inQueue) {
            throw new IllegalStateException("Unbalanced enter/exit");
        }
        long timeoutNanos = this.timeoutNanos;
        boolean hasDeadline = this.hasDeadline;
        // With neither a timeout nor a deadline nothing is queued, and inQueue stays false.
        if (timeoutNanos == 0 && !hasDeadline) {
            return;
        }
        this.inQueue = true;
        synchronized (AsyncTimeout.class) {
            if (head == null) {
                head = new AsyncTimeout();
                WorkerThread workerThread = new WorkerThread("Okio Watchdog");
                workerThread.setDaemon(true);
                workerThread.start();
            }
            long now = System.nanoTime();
            if (timeoutNanos != 0 && hasDeadline) {
                // The sooner limit wins: a 5 s timeout with a deadline 3 s away gives timeoutAt =
                // now + 3 s.
                this.timeoutAt = Math.min(timeoutNanos, deadlineNanoTime() - now) + now;
            } else if (timeoutNanos != 0) {
                this.timeoutAt = now + timeoutNanos;
            } else {
                if (!hasDeadline) {
                    throw new AssertionError();
                }
                this.timeoutAt = deadlineNanoTime();
            }
            long remainingNanos = this.timeoutAt - now;
            // Keep the queue sorted by the time left until each timeout fires.
            AsyncTimeout prev = head;
            while (true) {
                AsyncTimeout following = prev.next;
                // Comparing remaining times instead of raw timeoutAt values keeps the order right
                // across nanoTime overflow. The strict less-than places a new node after others
                // with an equal time.
                if (following == null || remainingNanos < following.timeoutAt - now) {
                    break;
                } else {
                    prev = following;
                }
            }
            this.next = prev.next;
            prev.next = this;
            // Only a new front node shortens the worker's current wait, so only then is the worker
            // woken.
            if (prev == head) {
                AsyncTimeout.class.notify();
            }
        }
    }

    public final void throwIfReached(boolean throwOnTimeout) throws IOException {
        if (removeFromQueue() && throwOnTimeout) {
            throw newTimeoutException(null);
        }
    }

    // Returns true when this timeout was no longer queued, meaning it already fired.
    public final boolean removeFromQueue() {
        // A node that was never queued, or was already removed, counts as not timed out.
        if (!this.inQueue) {
            return false;
        }
        this.inQueue = false;
        synchronized (AsyncTimeout.class) {
            AsyncTimeout node = head;
            while (node != null) {
                AsyncTimeout following = node.next;
                if (following != this) {
                    node = following;
                } else {
                    node.next = this.next;
                    this.next = null;
                    return false;
                }
            }
            return true;
        }
    }

    public IOException newTimeoutException(IOException cause) {
        InterruptedIOException interruptedIOException = new InterruptedIOException("timeout");
        if (cause != null) {
            interruptedIOException.initCause(cause);
        }
        return interruptedIOException;
    }
}
