package unnamed;

/**
 * Marks a drawable that only wraps another one (see WrappedDrawable); progress drawables leave
 * such a wrapper as it is.
 */
public interface WrappedDrawableWrapper {
}
