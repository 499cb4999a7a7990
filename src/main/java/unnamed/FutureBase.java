/*
 * Holds a single result that a subclass stores once by compare-and-set on value; complete then
 * wakes the threads blocked in get and runs the listeners queued by addListener. cancel races with
 * completion through the same compare-and-set, so only one outcome is kept. While value is a
 * FutureCompletion, the future follows another one and counts as not done. report turns the stored
 * value back into a result or an exception.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A future completed once by a subclass. value is null while pending, then nullValue (a null
 * result), the result, a FailureHolder (failed), an Outcome (cancelled), or a FutureCompletion
 * while it follows another future.
 */
public abstract class FutureBase implements ListenableFuture {
    /**
     * Stands for a null result, because a null value means still pending.
     */
    public static final Object nullValue = new Object();
    public static final AtomicHelper helper = new AtomicHelper();

    /**
     * Changed by compare-and-set through helper, whose field updater needs this field to be a
     * volatile Object, so isDone and the wait loops in get see each new value.
     */
    public volatile Object value;
    // Listeners with their executors, run once when the future completes.
    private final ArrayList<Object[]> listeners = new ArrayList<>();
    /**
     * Set under the future's monitor together with the listener snapshot, so a listener added at
     * the same moment is either in that snapshot or run at once by addListener, never both and
     * never neither.
     */
    private boolean completed;

    /** Compare-and-set of a future's value. */
    public static final class AtomicHelper {
        private static final AtomicReferenceFieldUpdater<FutureBase, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(FutureBase.class, Object.class, "value");

        public boolean compareAndSetValue(FutureBase future, Object expect, Object update) {
            return VALUE.compareAndSet(future, expect, update);
        }
    }

    /** Wakes the waiting threads and runs the listeners of a future that was just completed. */
    public static void complete(FutureBase future) {
        ArrayList<Object[]> toRun;
        // The listeners are copied and cleared under the lock but run after it is released, so a
        // slow executor never holds the monitor that get and addListener need.
        synchronized (future) {
            future.completed = true;
            future.notifyAll();
            toRun = new ArrayList<>(future.listeners);
            future.listeners.clear();
        }
        for (Object[] listener : toRun) {
            executeListener((Runnable) listener[0], (Executor) listener[1]);
        }
    }

    /** The value to store for a future that is already done. */
    public static Object getFutureValue(ListenableFuture future) {
        if (future instanceof FutureBase) {
            Object v = ((FutureBase) future).value;
            return v instanceof FutureCompletion ? null : v;
        }
        if (future.isCancelled()) {
            return new Outcome(false, new CancellationException());
        }
        try {
            Object result = future.get();
            // A null result becomes nullValue, because a null stored in value would read as
            // pending.
            return result == null ? nullValue : result;
        } catch (ExecutionException e) {
            // The cause is kept, so report later wraps the first failure in a fresh
            // ExecutionException rather than the other future's wrapper.
            return new FailureHolder(e.getCause());
        } catch (CancellationException e) {
            return new Outcome(false, e);
        } catch (Throwable t) {
            return new FailureHolder(t);
        }
    }

    private static void executeListener(Runnable runnable, Executor executor) {
        try {
            executor.execute(runnable);
        } catch (RuntimeException e) {
            // A throwing executor must not stop the other listeners.
            e.printStackTrace();
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!completed) {
                listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        executeListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        Object current = value;
        if (current == null || current instanceof FutureCompletion) {
            Outcome cancelled = new Outcome(mayInterruptIfRunning, new CancellationException("Future.cancel() was called."));
            // Only one concurrent cancel or completion can win this swap; a cancel that loses
            // returns false.
            if (helper.compareAndSetValue(this, current, cancelled)) {
                // The followed future is cancelled too, with the same interrupt flag.
                if (current instanceof FutureCompletion) {
                    ((FutureCompletion) current).future.cancel(mayInterruptIfRunning);
                }
                complete(this);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Outcome;
    }

    @Override
    public boolean isDone() {
        Object current = value;
        return current != null && !(current instanceof FutureCompletion);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            // Looped because wait can wake spuriously; complete calls notifyAll only after value
            // is set, so the recheck sees the done state.
            while (!isDone()) {
                wait();
            }
        }
        return report(value);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // Example: a timeout of 2 s puts the deadline 2,000,000,000 ns ahead; each wake recomputes
        // what is left and throws once it reaches zero.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (!isDone()) {
                long remaining = deadline - System.nanoTime();
                if (remaining <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, remaining);
            }
        }
        return report(value);
    }

    /**
     * An Outcome becomes a CancellationException whose cause is the stored error, a FailureHolder
     * becomes an ExecutionException, nullValue becomes null, and anything else is the result
     * itself.
     */
    private static Object report(Object v) throws ExecutionException {
        if (v instanceof Outcome) {
            CancellationException e = new CancellationException("Task was cancelled.");
            e.initCause(((Outcome) v).error);
            throw e;
        }
        if (v instanceof FailureHolder) {
            throw new ExecutionException(((FailureHolder) v).exception);
        }
        return v == nullValue ? null : v;
    }
}
