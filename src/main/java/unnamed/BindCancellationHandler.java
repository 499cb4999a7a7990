/*
 * Adapts a cancel callback, the element it concerns and a coroutine context into a one-argument
 * function. The generic invoke casts its argument to Throwable, delegates to the typed invoke and
 * returns Unit.
 */
package unnamed;

public final class BindCancellationHandler extends LambdaBase implements CancelCallback {
    final CancelCallback cancelCallback;
    final Object element;
    final CoroutineContextNode context;

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        CancelCallback callback = this.cancelCallback;
        Object obj = this.element;
        CoroutineContextNode coroutineContextNode = this.context;
        // The throwable is not used. The callback runs with the element through
        // MatrixUtils.callCatchingException, and any non-null result is reported together with the
        // stored context.
        WrappedException exception = MatrixUtils.callCatchingException(callback, obj, null);
        if (exception != null) {
            AssetUtils.handleException(coroutineContextNode, exception);
        }
    }

    public BindCancellationHandler(CancelCallback cancelCallback, Object element, CoroutineContextNode coroutineContextNode) {
        super(1);
        this.cancelCallback = cancelCallback;
        this.element = element;
        this.context = coroutineContextNode;
    }
}
