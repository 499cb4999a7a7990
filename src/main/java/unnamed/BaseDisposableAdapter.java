/*
 * Abstract base that declares nothing itself and leaves Disposable2's contract to subclasses.
 */
package unnamed;

public abstract class BaseDisposableAdapter implements Disposable2 {
}
