package unnamed;

/**
 * Type of the feature flags (FeatureFlag); callers reach the flags through their own class.
 */
public interface Checkable {
}
