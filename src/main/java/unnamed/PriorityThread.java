/*
 * Thread that applies its Android priority inside run, where setThreadPriority affects the new
 * thread and not its creator, then runs the runnable.
 */
package unnamed;

public final class PriorityThread extends Thread {

    public final int priority;

    public PriorityThread(Runnable runnable, String name, int i) {
        super(runnable, name);
        this.priority = i;

    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(this.priority);
        super.run();

    }

}
