/*
 * Adapts one wrapped object into a cancellation handler whose behaviour is fixed by mode: mode 0
 * treats target as a Cancellable and disposes it, and any other mode passes the cause on to target
 * as a CancelCallback.
 */
package unnamed;

public final class CancelHandler implements StateMarker, CancelCallback {
    // 0: disposes the wrapped handle, otherwise invokes the wrapped callback
    public final int mode;
    public final Object target;

    public CancelHandler(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    public final void cancel(Throwable th) {
        switch (this.mode) {
            case 0:
                ((Cancellable) this.target).dispose();
                return;
            default:
                ((CancelCallback) this.target).invoke(th);
                return;
        }
    }

    /**
     * Casts its argument to Throwable, so only a Throwable or null is accepted; both modes run
     * cancel and return Iu0.a.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                cancel((Throwable) obj);
                return Iu0.a;
            default:
                cancel((Throwable) obj);
                return Iu0.a;
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return "DisposeOnCancel[" + ((Cancellable) this.target) + ']';
            default:
                return "InvokeOnCancel[" + ((CancelCallback) this.target).getClass().getSimpleName() + '@' + ActivityUtils.hexAddress(this) + ']';
        }
    }
}
