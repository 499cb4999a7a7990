/*
 * Built in two steps: subscribeOn and observeOn store executors and return this for chaining, then
 * each subscribe call runs the task once. Delivery checks a disposed flag shared with the returned
 * Disposable, so a disposed subscriber gets no callbacks, though the task itself still runs to the
 * end.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A one-result stream over a task (e.g. saving a bitmap): the task runs on the subscribeOn
 * executor and its result, or its failure, reaches the observer on the observeOn executor.
 * Without executors both happen on the subscribing thread.
 */
public final class BitmapObservable {
    public final Callable task;
    public Executor subscribeExecutor;
    /**
     * Read only when the task finishes, so with an asynchronous subscribe executor a later
     * observeOn call still changes where delivery happens.
     */
    public Executor observeExecutor;

    public BitmapObservable(Callable task) {
        this.task = task;
    }

    public final BitmapObservable subscribeOn(Executor executor) {
        this.subscribeExecutor = executor;
        return this;
    }

    public final BitmapObservable observeOn(Executor executor) {
        this.observeExecutor = executor;
        return this;
    }

    public final Disposable subscribe(final ResultObserver observer) {
        final AtomicBoolean disposed = new AtomicBoolean(false);
        Disposable disposable = new Disposable() {
            @Override
            public void dispose() {
                disposed.set(true);
            }

            @Override
            public boolean isDisposed() {
                return disposed.get();
            }
        };
        // Called before the task starts, so the observer can dispose before any work is done, and
        // then nothing is delivered.
        observer.onSubscribe(disposable);
        Runnable work = () -> {
            Object result = null;
            Throwable error = null;
            try {
                result = task.call();
                // A null result is reported through onError, so onNext never receives null.
                if (result == null) {
                    error = new NullPointerException("The task returned a null value");
                }
            } catch (Throwable t) {
                error = t;
            }
            final Object value = result;
            final Throwable failure = error;
            Runnable deliver = () -> {
                // Checked at delivery time on the observing thread, so disposing after the task
                // ends but before delivery still suppresses every callback.
                if (disposed.get()) {
                    return;
                }
                if (failure != null) {
                    observer.onError(failure);
                } else {
                    observer.onNext(value);
                    observer.onComplete();
                }
            };
            if (observeExecutor != null) {
                observeExecutor.execute(deliver);
            } else {
                deliver.run();
            }
        };
        if (subscribeExecutor != null) {
            subscribeExecutor.execute(work);
        } else {
            // With no subscribe executor the task runs, and without an observe executor is
            // delivered, on the caller's thread before subscribe returns.
            work.run();
        }
        return disposable;
    }
}
