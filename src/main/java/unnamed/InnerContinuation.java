/*
 * Continuation for a suspended ResultProvider.awaitResult call: on resume it stores the result,
 * sets label's sign bit, and calls awaitResult again with itself.
 */
package unnamed;

public final class InnerContinuation extends SuspendingContinuation {
    int label;
    final ResultProvider this$0;
    Object L$0;
    Object result;

    public InnerContinuation(final ResultProvider this$0, final Continuation2 continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ResultProvider.awaitResult(this.this$0, null, this);
    }
}
