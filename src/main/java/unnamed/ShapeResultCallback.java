package unnamed;

/**
 * Callbacks that ImageLoader2 answers in its font download and shape roles: a download prepared,
 * done or failed (onResult), and a shape picked from the list.
 */
public interface ShapeResultCallback {
    void onPrepare();

    void onDone();

    void onResult(ErrorEvent errorEvent);

    void onShapeSelected(int shapeId, String name);
}
