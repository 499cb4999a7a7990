package unnamed;

/**
 * Handle of a running stream: disposing it stops delivery of its remaining results.
 */
public interface StreamDisposable {
    void dispose();

    boolean isDisposed();
}
