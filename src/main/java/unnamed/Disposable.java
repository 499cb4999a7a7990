/*
 * Something that can be released and asked whether it was.
 */
package unnamed;

public interface Disposable {
    void dispose();
    boolean isDisposed();
}
