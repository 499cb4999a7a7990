package unnamed;

/**
 * Told by a sticker's parent frame when the user double-taps it or drags inside it.
 */
public interface ParentFrameOperationListener {
    void onDoubleTap();

    void onFrameMoved();
}
