/*
 * Wraps a Callable as a one-shot source. subscribe gives the observer its Disposable first, runs
 * the call on workExecutor, then posts onNext and onComplete, or onError, on deliveryExecutor.
 * With the default executors, which run tasks inline, the whole sequence finishes before subscribe
 * returns.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Runs one Callable on the runOn executor and hands its result (or failure) to an Observer on
 * the deliverOn executor. Disposing the subscription drops a result that has not been delivered.
 */
public final class AsyncSource<T> {
    public final Callable<T> source;
    public Executor workExecutor = Runnable::run;
    public Executor deliveryExecutor = Runnable::run;

    public AsyncSource(Callable<T> source) {
        this.source = source;
    }

    public AsyncSource<T> runOn(Executor executor) {
        this.workExecutor = executor;
        return this;
    }

    public AsyncSource<T> deliverOn(Executor executor) {
        this.deliveryExecutor = executor;
        return this;
    }

    public Disposable subscribe(Observer<T> observer) {
        // A one-element array so the lambdas below can share and change the flag.
        final boolean[] disposed = {false};
        Disposable subscription = new Disposable() {
            @Override
            public void dispose() {
                disposed[0] = true;
            }

            @Override
            public boolean isDisposed() {
                return disposed[0];
            }
        };
        observer.onSubscribe(subscription);
        workExecutor.execute(() -> {
            try {
                T result = source.call();
                deliveryExecutor.execute(() -> {
                    // Disposing only suppresses delivery; the call itself still runs to its end.
                    if (disposed[0]) return;
                    observer.onNext(result);
                    observer.onComplete();
                });
            } catch (Throwable error) {
                // Also catches anything thrown by the first execute call; with an inline executor
                // this includes an exception from onNext or onComplete, which then reaches onError
                // after onNext.
                deliveryExecutor.execute(() -> {
                    if (!disposed[0]) observer.onError(error);
                });
            }
        });
        return subscription;
    }
}
