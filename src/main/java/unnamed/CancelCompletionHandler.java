/*
 * Callback that, whatever throwable it receives, calls release on the stored lock for the stored
 * owner; the Object overload casts its argument, delegates and returns Unit.a.
 */
package unnamed;

public final class CancelCompletionHandler extends LambdaBase implements CancelCallback {
    final OwnerLock outer;
    final Object owner;

    public final Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.a;
    }

    public final void invoke(Throwable th) {
        outer.release(owner);
    }

    public CancelCompletionHandler(OwnerLock lock, Object obj) {
        super(1);
        this.outer = lock;
        this.owner = obj;
    }
}
