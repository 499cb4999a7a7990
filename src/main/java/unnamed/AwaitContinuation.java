/*
 * Continuation that holds a job whose current state decides which failure getFailure reports; the
 * constructor passes 1 and the delegate to ContinuationBase.
 */
package unnamed;

public final class AwaitContinuation extends ContinuationBase {
    public final BooleanBase job;

    @Override // unnamed.ContinuationBase
    public final String getDebugName() {
        return "AwaitContinuation";
    }

    public AwaitContinuation(Continuation3 delegate, BooleanHolder job) {
        super(1, delegate);
        this.job = job;
    }

    @Override // unnamed.ContinuationBase
    public final Throwable getFailure(BooleanBase parent) {
        Throwable rootCause;
        Object state = this.job.getState();
        // Order matters: a FinishingState with a null root cause falls through to the
        // CompletedExceptionally test and then to the parent's cancellation cause.
        return ((state instanceof FinishingState) && (rootCause = ((FinishingState) state).getRootCause()) != null) ? rootCause : state instanceof CompletedExceptionally ? ((CompletedExceptionally) state).cause : parent.getCancellationCause();
    }
}
