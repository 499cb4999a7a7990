package unnamed;

/**
 * Follows the panning of a preview zoom layout: listener runs when a fling has come to rest.
 */
public final class OverscrollHelper {
    public Runnable listener;

    public OverscrollHelper(Runnable listener) {
        this.listener = listener;
    }

    /** The fling is over. */
    public void finish() {
        if (listener != null) {
            listener.run();
        }
    }
}
