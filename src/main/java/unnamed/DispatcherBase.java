package unnamed;

/** Runs tasks somewhere: on a pool, or on a limited share of another dispatcher. */
public abstract class DispatcherBase implements DispatchContext {
    public abstract void dispatch(DispatchContext context, Runnable runnable);

    /** Whether tasks must be handed to dispatch rather than run in place; by default they must. */
    public boolean isDispatchNeeded() {
        return true;
    }
}
