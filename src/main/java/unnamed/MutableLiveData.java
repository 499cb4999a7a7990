package unnamed;

public class MutableLiveData extends androidx.lifecycle.b {

    /**
     * Sets the value. If there are active observers, the value will be dispatched to them.
     * <p>
     * This method must be called from the main thread. If you need set a value from a background
     * thread, you can use {@link #postValue(Object)}
     *
     * @param value The new value
     */
    @Override
    public final void f(Object value) {
        androidx.lifecycle.b.a("setValue");
        // The version is bumped before the value changes, so observers that already saw the old
        // version will see this value as new.
        this.g++;
        this.e = value;
        c(null);
    }

    /**
     * Posts a task to the main thread to set the given value.
     * <p>
     * If you called this method multiple times before a main thread executed a posted task, only
     * the last value would be dispatched.
     *
     * @param value The new value
     */
    public final void postValue(Object value) {
        boolean postTask;
        synchronized (a) {
            // A task is posted only when the pending slot is empty; later calls just overwrite the
            // slot, so only the last value reaches observers.
            postTask = this.f == androidx.lifecycle.b.k;
            this.f = value;
        }
        if (!postTask) {
            return;
        }
        androidx.arch.core.executor.ArchTaskExecutor.getInstance().postToMainThread(this.j);
    }
}
