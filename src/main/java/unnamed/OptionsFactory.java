package unnamed;

/**
 * Builds a fresh key object for an options cache.
 */
public interface OptionsFactory {
    StyleKey build();
}
