/*
 * Drives a chain of suspend blocks, in which each block's completion is the caller waiting for its
 * result. resumeWith feeds a result into invokeSuspend and passes each outcome up the chain. It
 * stops when a block suspends or when it reaches a completion that is not a BaseContinuation.
 */
package unnamed;

import java.io.Serializable;

/**
 * Base of the compiled suspend blocks: runs invokeSuspend on resume and hands its outcome to the
 * completion, until a block suspends.
 */
public abstract class BaseContinuation implements Continuation3, Serializable {
    public final Continuation3 completion;

    public BaseContinuation(Continuation3 completion) {
        this.completion = completion;
    }

    public Continuation3 getCompletion() {
        return this.completion;
    }

    public abstract Object invokeSuspend(Object result);

    /**
     * Both create overloads throw unless a subclass overrides them.
     */
    public Continuation3 create(Continuation3 completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    public Continuation3 create(Object value, Continuation3 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public void releaseIntercepted() {
    }

    @Override
    public final void resumeWith(Object result) {
        BaseContinuation current = this;
        Object param = result;
        while (true) {
            Continuation3 completion = current.completion;
            Object outcome;
            try {
                outcome = current.invokeSuspend(param);
                // On suspension it returns at once; whatever resumes this block later calls
                // resumeWith again with the next result.
                if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return;
                }
            } catch (Throwable e) {
                // A thrown exception becomes a Failure outcome, so the parent block receives it as
                // its result instead of the throw escaping.
                outcome = new Failure(e);
            }
            current.releaseIntercepted();
            // Unwind nested blocks in a loop rather than by recursion.
            if (completion instanceof BaseContinuation) {
                current = (BaseContinuation) completion;
                param = outcome;
            } else {
                completion.resumeWith(outcome);
                return;
            }
        }
    }

}
