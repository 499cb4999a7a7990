/*
 * Gives each thread its own EventLoop stored in a ThreadLocal, created lazily as a ThreadWrapper
 * around the calling thread.
 */
package unnamed;

/**
 * 提供当前线程对应的 EventLoop
 */
public abstract class CurrentThreadHolder {

    public static final ThreadLocal<EventLoop> holder = new ThreadLocal<>();

    /**
     * 获取当前线程的 EventLoop 对象，如果没有就新建
     *
     * @return EventLoop
     */
    public static EventLoop current() {
        EventLoop eventLoop = holder.get();
        if (eventLoop == null) {
            // On the first call from a thread, that thread is wrapped and cached, so later calls
            // from the same thread return the same object.
            eventLoop = new ThreadWrapper(Thread.currentThread());
            holder.set(eventLoop);
        }
        return eventLoop;
    }
}
