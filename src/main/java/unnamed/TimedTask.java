/*
 * Abstract Runnable that carries a mutable timestamp and a LogTagFactory for subclasses;
 * subclasses supply run.
 */
package unnamed;

abstract public class TimedTask implements Runnable {

    public long timestamp;
    public LogTagFactory callback;

    public TimedTask(long timestamp, LogTagFactory callback) {
        this.timestamp = timestamp;
        this.callback = callback;
    }
}
