package unnamed;

/**
 * Gives the option set that was built, or an empty one.
 */
public interface OptionSetBuilder {
    OptionSet buildOrDefault();
}
