/*
 * Steps through label: the first resume checks the result for failure and runs block with value
 * and this continuation, the second checks again and returns the result, and any later resume
 * throws.
 */
package unnamed;

/**
 * As SuspendCoroutine, for a block that also takes a value (its receiver).
 */
public final class SuspendCoroutineWithValue extends SuspendingContinuation {
    public final BiHandler block;
    public final Object value;
    public int label;

    public SuspendCoroutineWithValue(Continuation3 completion, CoroutineContextNode context, BiHandler block, Object value) {
        super(completion, context);
        this.block = block;
        this.value = value;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // label moves on before block runs, so a resume made while block is running takes the
        // second step instead of running block again.
        if (label == 0) {
            label = 1;
            RestrictedCoroutine.throwOnFailure(result);
            return block.invoke(value, this);
        }
        if (label == 1) {
            label = 2;
            RestrictedCoroutine.throwOnFailure(result);
            return result;
        }
        throw new IllegalStateException("This coroutine had already completed");
    }
}
