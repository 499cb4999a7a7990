/*
 * Delivers the outcome of one request target to one listener: option 0 reports the target's
 * failure, and any other value reports its ready result. Both paths flush the listener's executor,
 * then take the listener's lock before the target's, so both keep one lock order. Delivery happens
 * only if the listener is still queued on the target, and pending starts are released afterwards
 * either way.
 */
package unnamed;

import java.util.List;

public final class DispatchRunnable4 implements Runnable {
    public final int runnableOption;
    public final RequestTarget requestTarget;
    public final ResponseListener listener;

    public DispatchRunnable4(RequestTarget requestTarget, ResponseListener listener, int i) {
        this.runnableOption = i;
        this.requestTarget = requestTarget;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Any non-zero option takes the success path.
        if (this.runnableOption != 0) {
            CallbackWrapper callbackWrapper = (CallbackWrapper) this.listener;
            callbackWrapper.executor.flush();
            synchronized (callbackWrapper.lock) {
                synchronized (this.requestTarget) {
                    SwitchableIterable switchableIterable = this.requestTarget.queue;
                    ResponseListener listener2 = this.listener;
                    QueueEntry queueEntry = new QueueEntry(listener2, AppUtils.threadPool);
                    // contains compares by QueueEntry equality; a listener no longer queued gets
                    // nothing, but pending starts are still released below.
                    if (((List) switchableIterable.source).contains(queueEntry)) {
                        // The result is released before it is passed on, and the listener is
                        // marked done only after a successful delivery.
                        this.requestTarget.result.release();
                        RequestTarget requestTarget2 = this.requestTarget;
                        ResponseListener listener3 = this.listener;
                        try {
                            ResultHolder result = requestTarget2.result;
                            DataSource2 dataSource = requestTarget2.dataSource;
                            boolean isFinal = requestTarget2.isFinal;
                            ((CallbackWrapper) listener3).onResourceReady(result, dataSource, isFinal);
                        } catch (Throwable e) {
                            // An exception thrown from the listener is wrapped and leaves run at
                            // once, skipping markDone and releasePendingStarts.
                            throw new CallbackException(e);
                        }
                        this.requestTarget.markDone(this.listener);
                    }
                    this.requestTarget.releasePendingStarts();
                }
            }
            return;
        }
        CallbackWrapper callbackWrapper2 = (CallbackWrapper) this.listener;
        callbackWrapper2.executor.flush();
        synchronized (callbackWrapper2.lock) {
            synchronized (this.requestTarget) {
                SwitchableIterable switchableIterable2 = this.requestTarget.queue;
                ResponseListener listener4 = this.listener;
                QueueEntry queueEntry2 = new QueueEntry(listener4, AppUtils.threadPool);
                // The failure path passes the target's failure with the code 5 instead of a
                // result.
                if (((List) switchableIterable2.source).contains(queueEntry2)) {
                    RequestTarget requestTarget3 = this.requestTarget;
                    ResponseListener listener5 = this.listener;
                    try {
                        ImageRequest2 failure = requestTarget3.failure;
                        ((CallbackWrapper) listener5).onLoadFailed(failure, 5);
                    } catch (Throwable e) {
                        throw new CallbackException(e);
                    }
                }
                this.requestTarget.releasePendingStarts();
            }
        }
    }
}
