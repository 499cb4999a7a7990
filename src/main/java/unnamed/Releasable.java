package unnamed;

/**
 * An in-flight call that can be cancelled, and released once its timeout has fired.
 */
public interface Releasable {
    void cancel();

    void release();
}
