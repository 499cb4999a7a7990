/*
 * Executor whose dispatch depends on mode. Mode 0 hands each task to ArchTaskExecutor's disk-I/O
 * pool, and any other mode runs it at once on the calling thread.
 */
package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {
    public final int mode;

    public DispatchExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable command) {
        switch (mode){
            case 0:{
                ArchTaskExecutor.getInstance().executeOnDiskIO(command);
                break;
            }
            default:{
                // Running inline means the command finishes before execute returns, and its
                // exceptions reach the caller.
                command.run();
            }
        }
    }
}
