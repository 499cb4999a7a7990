/*
 * Thread pool whose submit(Runnable) requires a PrioritizedTask. It wraps the task in a
 * FutureWrapper, executes that wrapper on the pool and returns the same wrapper as the Future. Any
 * other Runnable type throws ClassCastException before anything is queued.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor extends ThreadPoolExecutor {
    public TaskExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue queue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, queue, threadFactory);
    }

    @Override
    public final Future submit(Runnable runnable) {
        FutureWrapper future = new FutureWrapper((PrioritizedTask) runnable);
        this.execute((Runnable) future);
        return (Future) future;
    }
}
