package unnamed;

/**
 * Request options handed to a component when it is built.
 */
public interface RequestSettings {
}
