package unnamed;

/**
 * Back stack listener that a FragmentDispatcher holds.
 */
public interface BackStackCallback {
}
