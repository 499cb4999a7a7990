/*
 * Wraps the given androidx.activity.b as a no-argument function: each invoke calls its b() and
 * returns Unit.INSTANCE.
 */
package unnamed;

public final class BackPressedLambda extends LambdaBase implements Function0 {
    final androidx.activity.b owner;

    public BackPressedLambda(androidx.activity.b onBackPressedCallback) {
        super(0);
        this.owner = onBackPressedCallback;
    }

    @Override
    public Object invoke() {
        invokeBack();
        return Unit.INSTANCE;
    }


    public final void invokeBack() {
        this.owner.b();
    }
}
