/*
 * Reads MainSchedulerHolder.DEFAULT into a constant during class loading and hands it out through
 * requireScheduler.
 */
package unnamed;

/**
 * Holds the shared scheduler, resolved once when the class loads.
 */
public abstract class SchedulerRegistry {

    public static final HandlerExecutor2 scheduler;

    static {
        HandlerExecutor2 created;
        try {
            created = MainSchedulerHolder.DEFAULT;
            if (created == null) {
                // A null default becomes an exception, and any Throwable is passed to
                // ExceptionHelper.propagate and its result thrown, so class loading fails instead
                // of storing null.
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            throw ExceptionHelper.propagate(e);
        }
        scheduler = created;
    }

    public static HandlerExecutor2 requireScheduler() {
        HandlerExecutor2 scheduler = SchedulerRegistry.scheduler;
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        return scheduler;
    }

}
