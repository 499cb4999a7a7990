package unnamed;

/**
 * Callback with two hooks: consume returns a boolean for an object, onImageReady receives a
 * request.
 */
public interface ImageLoadCallback9 {
    boolean consume(Object obj);

    void onImageReady(ImageRequest2 imageRequest2);
}
