package unnamed;

/**
 * A registration or resource that can be released early.
 */
public interface Cancellable {
    void dispose();
}
