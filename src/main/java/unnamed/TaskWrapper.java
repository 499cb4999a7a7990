package unnamed;

/**
 * Runs a task queued on a SerialExecutor, then lets the executor start the next one, also when
 * the task throws.
 */
public final class TaskWrapper implements Runnable {
    public final int mode;
    public final SerialExecutor owner;
    public final Runnable task;

    public TaskWrapper(int mode, SerialExecutor owner, Runnable task) {
        this.mode = mode;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            task.run();
        } finally {
            owner.scheduleNext();
        }
    }
}
