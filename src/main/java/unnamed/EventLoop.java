/*
 * Counts users of the loop in one long, where each use marked true adds 4294967296 and each other
 * use adds 1, and calls shutdown when a release brings the count to zero or below after an
 * unmarked use has been taken. Tasks are appended by enqueue to a deque created on first use, and
 * each runNext call takes and runs one task from the front. Delayed tasks go to the shared
 * DelayedScheduler instance.
 */
package unnamed;

public abstract class EventLoop extends InstanceTarget {
    public static final int NONE = 0;
    public TaskDeque queue;
    // Uses marked with true count 4294967296 each, other uses count 1.
    public long counter;
    public boolean shutdownWhenIdle;

    public abstract void shutdown();

    public abstract long now();

    public abstract Thread thread();

    public final void acquire(boolean z) {
        this.counter = (z ? 4294967296L : 1L) + this.counter;
        if (!z) {
            // Only an unmarked acquire sets this flag in this class; release checks it before
            // calling shutdown.
            this.shutdownWhenIdle = true;
        }
    }

    public final void release(boolean z) {
        long j = 1;
        this.counter -= z ? 4294967296L : j;
        // Example: one marked and one unmarked use give 4294967297. Releasing the unmarked one
        // leaves 4294967296, still above zero, so shutdown waits for the marked release too.
        if (this.counter > 0) {
            return;
        }
        if (this.shutdownWhenIdle) {
            shutdown();
        }
    }

    public final boolean isRetained() {
        // True once the count holds at least one marked unit of 4294967296.
        return this.counter >= 4294967296L;
    }

    public void scheduleDelayed(long j, DelayedTask task) {
        DelayedScheduler.INSTANCE.schedule(j, task);
    }

    public final boolean runNext() {
        Object next;
        TaskDeque queue = this.queue;
        if (queue == null) {
            // A queue that was never created counts as empty, so callers can loop on runNext until
            // it returns false.
            return false;
        }
        if (queue.isEmpty()) {
            next = null;
        } else {
            next = queue.removeFirst();
        }
        DispatchTask runnable = (DispatchTask) next;
        if (runnable == null) {
            return false;
        }
        runnable.run();
        return true;
    }

    public final void enqueue(DispatchTask runnable) {
        TaskDeque queue = this.queue;
        if (queue == null) {
            queue = new TaskDeque();
            this.queue = queue;
        }
        queue.addLast(runnable);
    }
}
