/*
 * Holds the resumed result, a label and six spare object slots for a suspended Repository.execute
 * call, and passes this same object back to execute when resumed.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class ContinuationState extends SuspendingContinuation {
    Object spilled0;
    Object spilled1;
    Object spilled2;
    Object spilled3;
    Object spilled4;
    Object spilled5;
    final Repository owner;
    int label;
    Object result;

    public ContinuationState(Repository repository, Continuation3 continuation) {
        super(continuation);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and leaves its lower bits unchanged before execute is
        // re-entered.
        label |= Integer.MIN_VALUE;
        Repository repository = owner;
        LinkedHashSet linkedHashSet = Repository.activeSet;
        return repository.execute(this);
    }
}
