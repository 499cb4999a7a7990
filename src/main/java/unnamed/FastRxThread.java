package unnamed;

/**
 * Thread made by an RxThreadFactory asked for non-blocking threads; its type is what marks it
 * as one on which blocking waits are not meant to run.
 */
public final class FastRxThread extends Thread {

    public FastRxThread(String name, Runnable runnable) {
        super(runnable, name);
    }
}
