/*
 * Adapter for a one-argument callback: the untyped invoke casts its argument to CallbackValue and
 * hands it to the typed invoke, which rejects null.
 */
package unnamed;

public final class AcceptLambda extends LambdaBase implements CancelCallback {
    final CallbackHost this$0;

    public AcceptLambda(CallbackHost callbackHost) {
        super(1);
        this.this$0 = callbackHost;
    }

    @Override
    public Object invoke(Object obj) {
        ParamUtils.checkNotNullCast(obj);
        return invoke((CallbackValue) obj);
    }

    public final Object invoke(CallbackValue it) {
        Logger.checkNotNull(it, "it");
        throw null;
    }
}
