package unnamed;

/**
 * Base of the result states, such as FinalFailure.
 */
public abstract class ResultState {
}
