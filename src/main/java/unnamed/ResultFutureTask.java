/*
 * FutureTask that, when its callable finishes, hands the listener either the returned ImageResult
 * or an ImageResult wrapping the interrupt or execution failure; cancelled tasks deliver nothing.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class ResultFutureTask extends FutureTask {
    public AsyncResultTask listener;

    @Override
    public final void done() {
        try {
            if (isCancelled()) {
                return;
            }
            try {
                this.listener.setResult((ImageResult) get());
            } catch (InterruptedException | ExecutionException e) {
                this.listener.setResult(new ImageResult(e));
            }
        } finally {
            // Cleared on every path, so delivery happens at most once and the listener is not
            // kept.
            this.listener = null;
        }
    }

    public ResultFutureTask(Callable callable) {
        super(callable);
    }
}
