/*
 * Continuation that carries a Repository call's state across a suspension; on resume it stores the
 * result and calls Repository.resumeWith with itself.
 */
package unnamed;

public final class SuspendContinuation extends SuspendingContinuation {

    Object result;
    int label;

    final Repository repository;
    Object value0;
    Object value1;
    Object value2;

    public SuspendContinuation(Repository repository, Continuation3 continuation) {
        super(continuation);
        this.repository = repository;

    }

    @Override
    public Object invokeSuspend(Object data) {
        this.result = data;
        // Sets the sign bit and keeps the lower bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return Repository.resumeWith(repository, null, this);

    }

}
