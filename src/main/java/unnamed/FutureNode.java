/*
 * Cancellable that exposes a parent Listener and takes a failure through setFailure, which returns
 * a boolean.
 */
package unnamed;

public interface FutureNode extends Cancellable {

    Listener getParent();

    boolean setFailure(Throwable throwable);

}
