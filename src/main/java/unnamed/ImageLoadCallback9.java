package unnamed;

/**
 * Callback with two hooks: matches gets the loaded resource and returns true when it has handled
 * it, consume receives the failure.
 */
public interface ImageLoadCallback9 {
    boolean matches(Object obj);

    void consume(ImageRequest2 request);
}
