/*
 * Wraps a Guava cache RemovalListener so that each removal notification is handed to an Executor
 * instead of being handled inline.
 */
package unnamed;

import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;

import java.util.concurrent.Executor;

public final class ExecutorRemovalListener implements RemovalListener<Object, Object> {
    public final Executor executor;
    public final RemovalListener<Object, Object> listener;

    public ExecutorRemovalListener(RemovalListener<Object, Object> removalListener, Executor executor) {
        this.executor = executor;
        this.listener = removalListener;
    }

    @Override // com.google.common.cache.RemovalListener
    public final void onRemoval(RemovalNotification<Object, Object> removalNotification) {
        // The wrapped listener runs on whatever thread the executor picks, so the cache operation
        // that caused the removal does not wait for it, and the order of handling depends on the
        // executor.
        this.executor.execute(() -> this.listener.onRemoval(removalNotification));
    }
}
