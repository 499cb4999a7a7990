/*
 * A dispatcher that ignores the context and hands every runnable to one SerialTaskRunner, built
 * once from the pool sizes, name and keep-alive time given to its constructor.
 */
package unnamed;

public abstract class SerialTaskExecutor extends BaseKeyHolder {

    public final SerialTaskRunner taskRunner;

    public SerialTaskExecutor(int corePoolSize, int maxPoolSize, String name, long keepAliveTime) {
        this.taskRunner = new SerialTaskRunner(corePoolSize, maxPoolSize, name, keepAliveTime);
    }

    @Override
    public final void dispatch(CoroutineContextNode coroutineContextNode, Runnable runnable) {
        SerialTaskRunner.submit(this.taskRunner, runnable, false, 6);
    }
}
