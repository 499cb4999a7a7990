/*
 * Continuation state for a Repository suspend call: saved locals, resume label and last result.
 * Resuming stores the result, sets the label's sign bit, then re-enters continueSuspend with this
 * object.
 */
package unnamed;

public final class SuspendContinuationImpl extends SuspendingContinuation {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    int label;
    Object result;
    final Repository this$0;

    public SuspendContinuationImpl(Repository repo, Continuation3 continuation) {
        super(continuation);
        this.this$0 = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.continueSuspend(this, null);
    }
}
