package unnamed;

/** Stage that subscribes to its upstream on the given scheduler, so the work runs there. */
public final class SubscribeOnSource extends ReactiveSource {
    public final ReactiveSource upstream;
    public final BackgroundScheduler scheduler;

    public SubscribeOnSource(ReactiveSource upstream, BackgroundScheduler scheduler) {
        this.upstream = upstream;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribe(CallbackObserver observer) {
        scheduler.execute(() -> upstream.subscribe(observer));
    }
}
