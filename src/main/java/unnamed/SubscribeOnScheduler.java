/*
 * Subscribes to the upstream source on the given IoScheduler. The downstream observer receives its
 * disposable first, then the subscription task is scheduled, and the scheduled work is tied to
 * that disposable.
 */
package unnamed;

public final class SubscribeOnScheduler extends UpstreamObservable {
    public final IoScheduler scheduler;

    public SubscribeOnScheduler(AssetUtils source, IoScheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        AtomicDisposableObserver disposableObserver = new AtomicDisposableObserver(observer);
        observer.onSubscribe(disposableObserver);
        TaskRunnable task = new TaskRunnable(1, this, disposableObserver);
        // Storing the scheduler's handle in the disposable lets disposing the observer cancel the
        // pending work.
        disposableObserver.setDisposable(this.scheduler.scheduleDirect(task));
    }
}
