package unnamed;

/**
 * The image loader an adapter or screen is handed. Callers cast it to the loader they created
 * (ImageLoader2 and the other loaders implement it) to start or clear loads.
 */
public interface ImageLoader {
}
