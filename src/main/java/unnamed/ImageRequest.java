/*
 * Lifecycle contract for an image request: begin, pause, clear, and state queries.
 */
package unnamed;

public interface ImageRequest {
    void begin();

    void clear();

    boolean isCancelled();

    boolean isComplete();

    boolean isEquivalentTo(ImageRequest other);

    boolean isRunning();

    void pause();

    boolean hasResult();
}
