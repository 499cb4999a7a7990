package unnamed;

/**
 * A suspended call waiting for its result: resumed once with a value (or a failure value), or
 * cancelled.
 */
public interface Continuation2 {
    /** Resumes with the boxed result made by TaskResult.constructor_impl. */
    void resumeWith(Object result);

    /** Cancels the call; true when it was still waiting. */
    boolean cancel(Throwable cause);
}
