/*
 * Wraps the downstream observer so that each value, error and completion from upstream is posted
 * as its own task on the scheduler; onSubscribe alone is passed straight through on the calling
 * thread.
 */
package unnamed;

/** Stage that hands its upstream's values, errors and completion on to the given scheduler. */
public final class ObserveOnSource extends ReactiveSource {
    public final ReactiveSource upstream;
    public final BackgroundScheduler scheduler;
    public final int bufferSize;

    public ObserveOnSource(ReactiveSource upstream, BackgroundScheduler scheduler, int bufferSize) {
        this.upstream = upstream;
        this.scheduler = scheduler;
        this.bufferSize = bufferSize;
    }

    @Override
    public void subscribe(CallbackObserver observer) {
        // Each value is a separate task, so values keep their order downstream only if the
        // scheduler runs tasks in the order it receives them.
        upstream.subscribe(new CallbackObserver(
                value -> scheduler.execute(() -> observer.onNext(value)),
                error -> scheduler.execute(() -> observer.onError((Throwable) error)),
                () -> scheduler.execute(observer::onComplete),
                handle -> observer.onSubscribe((SubscriptionHandle) handle)));
    }
}
