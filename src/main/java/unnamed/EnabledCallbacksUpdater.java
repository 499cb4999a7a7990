/*
 * Wraps the given receiver as a no-argument callable whose invoke calls d() on it and returns
 * Iu0.a.
 */
package unnamed;

public final class EnabledCallbacksUpdater extends Cw implements bw {
    public EnabledCallbacksUpdater(Object obj) {
        super(0, obj, androidx.activity.b.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0);
    }

    @Override
    public Object invoke() {
        ((androidx.activity.b) this.receiver).d();
        return Iu0.a;
    }
}
