/*
 * Stream stage that subscribes upstream through a SchedulingObserver built on a fresh worker from
 * the given scheduler, so downstream signals go through that worker. dropPending is always false.
 */
package unnamed;

public final class StickerTask2 extends ForwardingWrapper {

	public final Scheduler2 source;
	public final boolean dropPending;
	public final int index;

	public StickerTask2(CompressionSource upstream, HandlerExecutor2 source, int index) {
		super(upstream);
		this.source = source;
		this.dropPending = false;
		this.index = index;
	}

	@Override
	public void subscribeActual(StreamObserver observer) {
		// Each subscription creates its own worker.
		Scheduler worker = this.source.createWorker();
		SchedulingObserver downstream = new SchedulingObserver(observer, worker, this.dropPending, this.index);
		this.wrapped.subscribe(downstream);
	}
}
