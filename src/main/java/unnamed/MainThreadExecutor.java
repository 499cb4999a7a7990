/*
 * Singleton dispatcher that ignores the context node and hands each runnable to the scheduler of
 * ImageScale.dispatcher, with TaskDefaults.context and a false flag.
 */
package unnamed;

public final class MainThreadExecutor extends InstanceTarget {
    public static final MainThreadExecutor INSTANCE = new MainThreadExecutor();

    public MainThreadExecutor() {
        super();
    }

    @Override
    public void dispatch(final CoroutineContextNode coroutineContextNode, final Runnable runnable) {
        SchedulerDispatcher dispatcher = ImageScale.dispatcher;
        TaskContext taskContext = TaskDefaults.context;
        dispatcher.scheduler.dispatch(runnable, taskContext, false);
    }
}
