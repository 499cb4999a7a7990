/*
 * The block takes value and this continuation. label steps from 0 to 1 to 2, so the block runs
 * once and its later result is passed on once.
 */
package unnamed;

/**
 * As RestrictedCoroutine, for a block that also takes a value (its receiver).
 */
public final class RestrictedCoroutineWithValue extends BaseContinuation {
    public final BiHandler block;
    public final Object value;
    public int label;

    public RestrictedCoroutineWithValue(Continuation3 completion, BiHandler block, Object value) {
        super(completion);
        this.block = block;
        this.value = value;
    }

    @Override
    public CoroutineContextNode getContext() {
        return EmptyContext.INSTANCE;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // On the first resume, a failed result is thrown before the block runs. If the block
        // suspends, the next resume takes the label 1 branch.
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
        // A third resume ends up here.
        throw new IllegalStateException("This coroutine had already completed");
    }
}
