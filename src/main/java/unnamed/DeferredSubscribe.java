/*
 * Hands subscription of the wrapped source to a worker from the given scheduler: the observer gets
 * the task through onSubscribe before the worker's b call receives it.
 */
package unnamed;

public final class DeferredSubscribe extends ForwardingWrapper {
    public final Scheduler2 source;
    public final boolean eager;

    public DeferredSubscribe(StickerTask2 source, Scheduler2 scheduler) {
        super(source);
        this.source = scheduler;
        this.eager = true;
    }

    @Override
    public final void subscribeActual(TaskObserver subscribeType) {
        ef0 worker = source.createWorker();
        SubscribeTask task = new SubscribeTask(subscribeType, worker, wrapped, eager);
        subscribeType.onSubscribe(task);
        worker.b(task);
    }
}
