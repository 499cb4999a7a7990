package unnamed;

/**
 * Base of ActivityContext, which holds the activity, its context and handler.
 */
public abstract class ActivityBase {
}
