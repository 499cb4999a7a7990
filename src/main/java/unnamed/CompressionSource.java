/*
 * Runs the Callable synchronously on the subscribing thread and reports its outcome once: either
 * one value followed by completion, or one error.
 */
package unnamed;

import java.util.concurrent.Callable;

/** Source that runs one compression task per subscriber and emits its result. */
public final class CompressionSource extends ReactiveSource {
    public final Callable task;
    public final int mode;

    public CompressionSource(Callable task, int mode) {
        this.task = task;
        this.mode = mode;
    }

    @Override
    public void subscribe(CallbackObserver observer) {
        // The observer serves as its own disposable, so a subscriber that disposes inside
        // onSubscribe stops the task from running.
        observer.onSubscribe(observer);
        if (observer.isDisposed()) {
            return;
        }
        Object result;
        try {
            result = task.call();
        } catch (Throwable t) {
            observer.onError(t);
            return;
        }
        observer.onNext(result);
        observer.onComplete();
    }
}
