/*
 * Continuation for ErrorLogger.runSuspending: on resume it saves the result, sets label's sign
 * bit, and calls runSuspending again with itself.
 */
package unnamed;

public final class ResultContinuation extends SuspendingContinuation {
    int label;
    Object L$0;
    Object L$1;
    Object result;

    public ResultContinuation(final Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ErrorLogger.runSuspending(null, this);
    }
}
