package unnamed;

/**
 * The lifecycle an image request manager follows (an activity, a fragment or the application).
 */
public interface RequestLifecycle {
}
