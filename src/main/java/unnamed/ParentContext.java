package unnamed;

/**
 * Parent that a FutureNode reports to.
 */
public interface ParentContext {
}
