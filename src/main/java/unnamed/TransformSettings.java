package unnamed;

/**
 * Transformation options handed to a component when it is built.
 */
public interface TransformSettings {
}
