/*
 * Wraps a Runnable with the timestamp and callback held by TimedTask. run delegates to the wrapped
 * task, and toString reports the task's class name, hex address, timestamp and callback.
 */
package unnamed;

public final class TimedRunnable extends TimedTask {
    
    public final Runnable task;
    
    public TimedRunnable(Runnable task, long timestamp, LogTagFactory callback) {
        super(timestamp, callback);
        this.task = task;
    }
    
    @Override
    public void run() {
        try {
            task.run();
        } finally {
            callback.getClass();
        }
    }
    
    @Override
    public String toString() {
        return "Task[" + task.getClass().getSimpleName() + "@" + ActivityUtils.getHexAddress(task) + ", " + timestamp + ", " + callback + "]";
    }
}
