/*
 * Holds state for one suspending call. invokeSuspend stores the result, sets label's sign bit and
 * re-enters SuspendContinuationCallback.invoke with this continuation.
 */
package unnamed;

public final class SuspendContinuation2 extends SuspendingContinuation {
   Object state0;
   Object state1;
   Object state2;
   boolean flagZ;
   int label;
   Object result;

   public SuspendContinuation2(Continuation2 $completion) {
      super($completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return SuspendContinuationCallback.invoke(null, null, false, this);
   }
}
