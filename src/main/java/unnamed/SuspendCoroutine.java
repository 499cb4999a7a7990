package unnamed;

/**
 * The first continuation of a suspend block started in the completion's context: the first resume
 * runs the block, the second hands its result on; a third resume is an error.
 */
public final class SuspendCoroutine extends SuspendingContinuation {
    public final CancelCallback block;
    public int label;

    public SuspendCoroutine(Continuation3 completion, CoroutineContextNode context, CancelCallback block) {
        super(completion, context);
        this.block = block;
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label == 0) {
            label = 1;
            RestrictedCoroutine.throwOnFailure(result);
            return block.invoke(this);
        }
        if (label == 1) {
            label = 2;
            RestrictedCoroutine.throwOnFailure(result);
            return result;
        }
        throw new IllegalStateException("This coroutine had already completed");
    }
}
