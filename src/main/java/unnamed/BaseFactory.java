package unnamed;

/**
 * Common type of the encoders that write a decoded resource to a cache file.
 */
public interface BaseFactory {
}
