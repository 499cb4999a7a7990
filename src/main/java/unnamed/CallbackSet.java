package unnamed;

/**
 * The callbacks handed to a component when it is built.
 */
public interface CallbackSet {
}
