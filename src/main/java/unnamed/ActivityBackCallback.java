/*
 * Adapts the owner's no-argument method b() to a zero-arity function: invoke() calls invokeBack(),
 * which calls owner.b(), then returns the shared unit value.
 */
package unnamed;

public final class ActivityBackCallback extends FunctionReference implements Function0 {
    final androidx.activity.b owner;

    public ActivityBackCallback(androidx.activity.b owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        invokeBack();
        return UnitValue.value;
    }

    public final void invokeBack() {
        this.owner.b();
    }
}
