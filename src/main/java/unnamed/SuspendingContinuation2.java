/*
 * Holds the resume state for BorderSettings.apply. invokeSuspend stores the result, sets the sign
 * bit of label, and calls apply again with this continuation.
 */
package unnamed;

public final class SuspendingContinuation2 extends SuspendingContinuation {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    public SuspendingContinuation2(Continuation3 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return BorderSettings.apply(null, null, this);
    }
}
