/*
 * Resumable state for a suspended emit call on an EmitCollector: invokeSuspend stores the resumed
 * result, sets label's sign bit, then re-enters outer.emit with itself as the continuation.
 */
package unnamed;

public final class EmitContinuation3 extends SuspendingContinuation {

   Object L$0;
   Object L$1;
   Object result;
   int label;
   final EmitCollector outer;

   public EmitContinuation3(EmitCollector outer, Continuation3 completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.emit(null, this);
   }
}
