/*
 * Task that wakes a parked thread when an event arrives: onEvent unparks the stored thread unless
 * the event is delivered on that same thread, which is not parked at that moment.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class ThreadWaiter extends TaskBase {

    public final Thread thread;

    public final EventLoop handler;

    public ThreadWaiter(CoroutineContextNode parentContext, Thread thread, EventLoop eventLoop) {
        super(parentContext, true);
        this.thread = thread;
        this.handler = eventLoop;
    }

    @Override
    public final void onEvent(Object obj) {
        Thread thread = this.thread;
        if (!Logger.isSameThread(Thread.currentThread(), thread)) {
            LockSupport.unpark(thread);
        }
    }
}
