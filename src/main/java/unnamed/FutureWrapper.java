package unnamed;

import java.util.concurrent.FutureTask;

/**
 * A download task as TaskExecutor queues it: a future over the PrioritizedTask that sorts as the
 * task does, so a priority queue hands out higher priorities, then earlier starts, first.
 */
public final class FutureWrapper extends FutureTask<Object> implements Comparable<FutureWrapper> {
    public final PrioritizedTask task;

    public FutureWrapper(PrioritizedTask task) {
        super(task, null);
        this.task = task;
    }

    @Override
    public int compareTo(FutureWrapper other) {
        return this.task.compareTo(other.task);
    }
}
