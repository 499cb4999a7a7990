package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs a listener right away on the thread that completes the future.
 */
public enum cn implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
