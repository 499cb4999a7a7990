/*
 * Cancellation callback. On invocation it stores the bridge's claimed result as the continuation's
 * state, then cancels the continuation with that same result; the cause passed in is not used.
 */
package unnamed;

public final class CancellationHandler extends LambdaBase implements CancelCallback {
   final CancellableContinuation outer;
   final CoroutineBridge bridge;

   public CancellationHandler(CancellableContinuation cancellableContinuation, CoroutineBridge coroutineBridge) {
      super(1);
      this.outer = cancellableContinuation;
      this.bridge = coroutineBridge;
   }

   @Override
   public Object invoke(Object value) {
      // The generic entry casts its argument, so a value that is not a Throwable throws
      // ClassCastException.
      this.invoke((Throwable) value);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable cause) {
      CancellableContinuation.stateUpdater.set(this.outer, this.bridge.claimedResult);
      this.outer.cancelWith(this.bridge.claimedResult);
   }
}
