/*
 * Wraps the updateEnabledCallbacks call on an androidx.activity.b receiver as a no-argument
 * function: invoke() runs the call and returns Unit.INSTANCE.
 */
package unnamed;

public final class EnabledCallbacksFunction extends FunctionReferenceAdapter implements Function0 {
    public EnabledCallbacksFunction(Object obj) {
        super(0, obj, androidx.activity.b.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0);
    }

    @Override
    public Object invoke() {
        updateEnabledCallbacks();
        return Unit.INSTANCE;
    }

    public final void updateEnabledCallbacks() {
        ((androidx.activity.b) this.receiver).d();
    }
}
