/*
 * Shared no-op handle: dispose does nothing, setFailure always returns false and getParent returns
 * null, so one INSTANCE can stand wherever no real handle exists.
 */
package unnamed;

public final class NonDisposableHandle implements ChildHandle, FutureNode {

    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public final boolean setFailure(Throwable throwable) {
        return false;
    }

    @Override
    public final void dispose() {}

    @Override
    public final Listener getParent() {
        return null;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
