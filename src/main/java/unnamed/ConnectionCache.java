/*
 * Keeps pooled connections with a limit of five idle ones and a five-minute keep-alive, alongside
 * one executor shared by all instances for background work. countAndPruneLeaks walks a
 * connection's list of call references and drops each one whose referent has been collected. It
 * logs a leak warning that names the connection's URL for each one dropped, then returns how many
 * references are still live.
 */
package unnamed;

import java.lang.ref.Reference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ConnectionCache {
    /**
     * With zero core threads and a SynchronousQueue, each task is handed straight to a thread: an
     * idle one is reused, otherwise a new one is made. Threads that stay idle for 60 seconds end.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), new NamedThreadFactory("OkHttp ConnectionPool", true));
    public final DispatchRunnable cleanupTask = new DispatchRunnable(this, 14);
    public final ArrayDeque connections = new ArrayDeque<>();
    public boolean cleanupRunning;
    public final ActivityCallbackHandler routeFailures = new ActivityCallbackHandler(12);
    public final long keepAliveNanos;
    public final int maxIdleConnections;

    public ConnectionCache() {
        this.maxIdleConnections = 5;
        this.keepAliveNanos = TimeUnit.MINUTES.toNanos(5L);
    }

    public final int countAndPruneLeaks(PooledConnection connection, long nowNanos) {
        ArrayList list = connection.calls;
        int i = 0;
        while (i < list.size()) {
            Reference reference = (Reference) list.get(i);
            // A cleared reference means the call was garbage-collected without ever giving the
            // connection back.
            if (reference.get() != null) {
                i++;
            } else {
                AllocationReference callReference = (AllocationReference) reference;
                String message = "A connection to " + connection.route.address.url + " was leaked. Did you forget to close a response body?";
                // The stack trace of the leaking call, when one was recorded, goes with the warning.
                Object trace = callReference.callStackTrace;
                android.util.Log.w("OkHttp", message, trace instanceof Throwable ? (Throwable) trace : null);
                list.remove(i);
                // Once any call has leaked, the connection is marked to take no new exchanges.
                connection.noNewExchanges = true;
                if (list.isEmpty()) {
                    // Backdating idleAtNanos by the full keep-alive makes the connection look idle
                    // for exactly its limit already. For example, now = 10e9 ns gives 10e9 -
                    // 300e9. Returning 0 reports that nothing holds it any more.
                    connection.idleAtNanos = nowNanos - this.keepAliveNanos;
                    return 0;
                }
            }
        }
        return list.size();
    }
}
