package unnamed;

/**
 * Told when an animated value it follows has moved, so the content using it is drawn again.
 */
public interface ContentChangeListener {
    void invalidate();
}
