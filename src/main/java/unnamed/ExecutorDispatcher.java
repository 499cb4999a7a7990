/*
 * Adapts a plain Executor to the DelayScheduler dispatch interface: dispatch hands each runnable
 * to the executor, and close shuts the executor down when it is an ExecutorService. Equality and
 * hashing follow the identity of the wrapped executor, so two wrappers around the same instance
 * are equal. When the executor rejects a task, the job found in the context is cancelled, and the
 * runnable then goes to DefaultSettings.defaultTransform.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ExecutorDispatcher extends BaseKeyHolder implements DelayScheduler {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        Method method = ExecutorReflection.removeOnCancelMethod;
        // Reflectively enables the flag on scheduled pools when the method is available.
        try {
            ScheduledThreadPoolExecutor scheduledExecutor;
            if (executor instanceof ScheduledThreadPoolExecutor) {
                scheduledExecutor = (ScheduledThreadPoolExecutor) executor;
            } else {
                scheduledExecutor = null;
            }
            if (scheduledExecutor != null) {
                Method removeOnCancel = ExecutorReflection.removeOnCancelMethod;
                if (removeOnCancel != null) {
                    // Any failure of this reflective call, such as a missing or inaccessible
                    // method, is swallowed by the empty catch. Construction therefore does not
                    // fail here.
                    removeOnCancel.invoke(scheduledExecutor, Boolean.TRUE);
                }
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public final void close() {
        ExecutorService executorService;
        Executor currentExecutor = this.executor;
        // Executors that are not an ExecutorService have no lifecycle to end, so close does
        // nothing for them. shutdown lets tasks already submitted finish instead of interrupting
        // them.
        if (currentExecutor instanceof ExecutorService) {
            executorService = (ExecutorService) currentExecutor;
        } else {
            executorService = null;
        }
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares by reference to the wrapped executor, which matches hashCode's identity hash.
        // Equal wrappers therefore hash alike even if the executor overrides equals.
        return (obj instanceof ExecutorDispatcher) && ((ExecutorDispatcher) obj).executor == this.executor;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }

    @Override
    public final void dispatch(CoroutineContextNode coroutineContextNode, Runnable runnable) {
        try {
            this.executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            // The rejection is kept as the cause, so the cancellation still records which executor
            // refused the task.
            CancellationException cancellationException = new CancellationException("The task was rejected");
            cancellationException.initCause(e);
            // When the context has no job there is nothing to cancel. The fallback dispatch below
            // runs in either case.
            Listener listener = (Listener) coroutineContextNode.get(DefaultHandlerConfig.jobKey);
            if (listener != null) {
                listener.cancel(cancellationException);
            }
            DefaultSettings.defaultTransform.dispatch(coroutineContextNode, runnable);
        }
    }
}
