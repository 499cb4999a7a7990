/*
 * Base class for publishers. subscribe rejects a null subscriber and then runs the subclass's
 * subscribeActual. A NullPointerException passes through unchanged. Any other throwable goes
 * through ActivityUtils2.throwIfFatal, is reported, and is rethrown as a NullPointerException
 * whose cause is the original.
 */
package unnamed;

public abstract class AbstractFlowable implements SubscriptionSource {
	/**
	 * The value is 128 unless the rx2.buffer-size property sets another, and Math.max keeps it at
	 * 1 or more, so a property of 0 or -5 yields 1.
	 */
	public static final int BUFFER_SIZE = Math.max(1, Integer.getInteger("rx2.buffer-size", 128));

	public AbstractFlowable() {
	}

	public final void subscribe(CheckedSubscriber subscriber) {
		ActivityAliveUtils.requireNonNull(subscriber, "s is null");

		try {
			this.subscribeActual(subscriber);
		} catch (NullPointerException e) {
			throw e;
		} catch (Throwable t) {
			ActivityUtils2.throwIfFatal(t);
			AppUtils.reportError(t);
			NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
			npe.initCause(t);
			throw npe;
		}
	}

	public abstract void subscribeActual(StreamSubscriber subscriber);
}
