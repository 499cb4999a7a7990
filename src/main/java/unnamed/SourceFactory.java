/*
 * Builds a ModelLoader around a given ImageLoader2.
 */
package unnamed;

public interface SourceFactory {
    ModelLoader createLoader(ImageLoader2 imageLoader);
}
