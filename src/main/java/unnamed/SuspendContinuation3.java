/*
 * Resumes a suspended ErrorLogger.log call: invokeSuspend saves the result, sets the sign bit of
 * label while keeping its low bits, and calls log again with itself.
 */
package unnamed;

public final class SuspendContinuation3 extends SuspendingContinuation {
   Object L$0;
   int label;
   Object result;

   public SuspendContinuation3(zi continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label = this.label | Integer.MIN_VALUE;
      return ErrorLogger.log(null, null, this);
   }
}
