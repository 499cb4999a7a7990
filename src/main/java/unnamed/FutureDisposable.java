package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An abstract base class that wraps a {@link Runnable} and tracks the {@link Future}
 * of its execution, allowing it to be disposed.
 *
 * The held future is either {@code null}, a Future instance, or one of the
 * {@code FINISHED} and {@code DISPOSED} markers.
 */
public abstract class FutureDisposable
extends AtomicReference
implements MaybeActivityCallback {
	private static final long serialVersionUID = 1811839108042568751L;
	
	/**
	 * FINISHED and DISPOSED are compared only by identity and never run as real work.
	 */
	protected static final FutureTask<Void> FINISHED = new FutureTask<>(ActivityUtils.emptyTask, null);
	protected static final FutureTask<Void> DISPOSED = new FutureTask<>(ActivityUtils.emptyTask, null);
	
	protected final Runnable runnable;
	protected Thread runner;
	
	public FutureDisposable(final Runnable runnable) {
		this.runnable = runnable;
	}
	
	/**
	 * {@inheritDoc}
	 *
	 * @implNote Cancels the Future, interrupting it unless
	 * it runs on the current thread.<br>
	 * The return value is not considered when cancelling.
	 */
	@Override
	public final void dispose() {
		// Once FINISHED, dispose does nothing, so a finished task is never cancelled.
		final Future<?> f = (Future<?>) get();
		if (f != FINISHED) {
			final Future<?> d = DISPOSED;
			// The CAS makes only one caller cancel; null means no future was set yet, so there is
			// nothing to cancel.
			if (f != d && compareAndSet(f, d) && f != null) {
				// No interrupt when the task disposes itself from its own runner thread.
				f.cancel(runner != Thread.currentThread());
			}
		}
	}
	
	/**
	 * Returns the unwrapped Runnable.
	 *
	 * @return {@link #runnable}
	 */
	public Runnable getWrappedRunnable() {
		return this.runnable;
	}
	
	@Override
	public final boolean isDisposed() {
		final Future<?> f = (Future<?>) get();
		return f == FINISHED || f == DISPOSED;
	}
	
	/**
	 * Atomically sets the future unless this instance is finished or disposed.<br>
	 * If it is disposed, the given future is cancelled, interrupting it
	 * unless it runs on the current thread.
	 *
	 * @param future the future to set
	 */
	public final void setFuture(final Future<?> future) {
		Future<?> f;
		// Retry until the CAS wins against a concurrent dispose or finish; a future set after
		// dispose is cancelled right away.
		do {
			f = (Future<?>) get();
			if (f == FINISHED) {
				return;
			}
			if (f == DISPOSED) {
				future.cancel(runner != Thread.currentThread());
				return;
			}
		} while (!compareAndSet(f, future));
	}
}
