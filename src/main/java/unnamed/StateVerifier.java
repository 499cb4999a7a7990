package unnamed;

/**
 * Guards a pooled object against use after it went back to its pool.
 */
public class StateVerifier {
    /** Set while the owner sits released in its pool. */
    public volatile boolean isReleased;

    public void throwIfRecycled() {
        if (isReleased) {
            throw new IllegalStateException("Already released");
        }
    }
}
