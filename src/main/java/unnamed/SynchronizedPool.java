/*
 * Makes SimplePool usable from several threads by running acquire and release on one shared lock
 * object. release checks the instance with Logger.checkNotNull before taking the lock, so a null
 * argument is refused outside it.
 */
package unnamed;

public final class SynchronizedPool extends SimplePool {
    public final Object lock = new Object();

    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public final Object acquire() {
        Object instance;
        synchronized (this.lock) {
            instance = super.acquire();
        }

        return instance;
    }

    @Override
    public final boolean release(Object instance) {
        Logger.checkNotNull(instance, "instance");
        boolean released;
        synchronized (this.lock) {
            released = super.release(instance);
        }

        return released;
    }
}
